/*
 * Updates the fullscreen image screen's like button whenever a page is selected, so the icon shows
 * whether the newly shown image is stored as a favorite.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.support.v4.view.ViewPager;

class FavoriteIconPageListener implements ViewPager.OnPageChangeListener {
    final FullscreenActivity activity;

    FavoriteIconPageListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Example: selecting page 3 looks up imageList.get(3).getId(). A stored id shows the
        // filled icon; otherwise the border icon is shown.
        if (this.activity.favoriteStore.isFavorite(this.activity.imageList.get(position).getId())) {
            this.activity.likeButton.setImageResource(R.drawable.ic_action_favorite);
        } else {
            this.activity.likeButton.setImageResource(R.drawable.ic_favorite_border_white_24dp);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
