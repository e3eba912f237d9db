/*
 * Toggles the favourite state of the image at FavoritesFragment.currentPosition in favoritesStore,
 * keyed by its drawable id, and swaps the icon to match.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.os.Build;
import android.view.View;

import media.tool.dpandstatus2019.developer.AppCont.fragments.FavoritesFragment;
import media.tool.dpandstatus2019.developer.R;

/**
 * Removes the shown favourite, or adds it again, and paints the icon as
 * FavoritePageChangeListener does.
 */
class FavoriteClickListener implements View.OnClickListener {
    final ShowFullImageActivity_ll activity;

    FavoriteClickListener(ShowFullImageActivity_ll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Same gate as the other buttons: it always passes below API 23, and otherwise passes only
        // when checkStoragePermissionCode4 returns true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkStoragePermissionCode4()) {
            // currentPosition is a static shared with FavoritesFragment and must be a valid index
            // into imageItems, from 0 to size minus 1.
            String key = String.valueOf(activity.imageItems.get(FavoritesFragment.currentPosition).getImageId());
            if (activity.favoritesStore.isFavorite(key)) {
                activity.favoritesStore.removeFavorite(key);
                activity.favoriteButton.setImageResource(R.drawable.ic_action_favorite_new_24px);
            } else {
                // The id string is stored as both key and value, so adding resource 2131165290
                // stores "2131165290" under "2131165290".
                activity.favoritesStore.addFavorite(key, key);
                activity.favoriteButton.setImageResource(R.drawable.ic_action_favorite);
            }
        }
    }
}
