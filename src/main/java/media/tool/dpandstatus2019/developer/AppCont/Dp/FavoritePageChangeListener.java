/*
 * Keeps the full-image pager's favorite button in step with the page shown. On each page selection
 * it stores the position in the static FavoritesFragment.currentPosition. It then looks up that
 * item's id, as a string, in the activity's favorites store and sets the matching icon.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.support.v4.view.ViewPager;

import media.tool.dpandstatus2019.developer.AppCont.fragments.FavoritesFragment;
import media.tool.dpandstatus2019.developer.R;

class FavoritePageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Supplies the image list, favorites store and favorite button read on each page change.
     */
    final ShowFullImageActivity_ll activity;

      FavoritePageChangeListener(ShowFullImageActivity_ll activity){
        this.activity = activity;
    }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        @Override
        public void onPageScrolled(int i, float v, int i1) {
            activity.imageItems.get(i).getImageId();
        }
        @Override
        public void onPageSelected(int i) {
            // The shown page is the current item, for this icon and for FavoriteClickListener.
            FavoritesFragment.currentPosition = i;
            // Show the icon matching the current item's favorite state.
            if (activity.favoritesStore.isFavorite(String.valueOf(activity.imageItems.get(FavoritesFragment.currentPosition).getImageId()))) {
                // Icon for an item found in the favorites store.
                activity.favoriteButton.setImageResource(R.drawable.ic_action_favorite);
            } else {
                // Icon for an item not in the store.
                activity.favoriteButton.setImageResource(R.drawable.ic_action_favorite_new_24px);
            }
        }
    }
