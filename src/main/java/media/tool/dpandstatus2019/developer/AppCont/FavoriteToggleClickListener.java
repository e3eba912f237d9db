/*
 * Toggles the favorite state of the image on the pager's current page. An unstored id is added
 * with its URL, the icon turns filled and a LikeImagesTask starts for it. A stored id is removed
 * and the icon reverts to the border version. On API 23 and above, the storage permission check
 * must pass first.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.os.Build;
import android.view.View;

class FavoriteToggleClickListener implements View.OnClickListener {
    final FullscreenActivity activity;

    FavoriteToggleClickListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onClick(View view) {
        // Below API 23 there are no runtime permissions, so the toggle runs without a check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (!this.activity.favoriteStore.isFavorite(this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getId())) {
                this.activity.likeButton.setImageResource(R.drawable.ic_action_favorite);
                this.activity.favoriteStore.addFavorite(this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getId(), this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getImageUrl());
                // After adding, LikeImagesTask is started with the image id.
                this.activity.new LikeImagesTask().execute(new String[]{this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getId()});
                return;
            }
        } else {
            // When ensureStoragePermissionFavorite returns false, the click is dropped and neither
            // the icon nor the store changes.
            if (!this.activity.ensureStoragePermissionFavorite()) {
                return;
            }
            if (!this.activity.favoriteStore.isFavorite(this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getId())) {
                this.activity.likeButton.setImageResource(R.drawable.ic_action_favorite);
                this.activity.favoriteStore.addFavorite(this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getId(), this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getImageUrl());
                this.activity.new LikeImagesTask().execute(new String[]{this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getId()});
                return;
            }
        }
        // Both branches reach this point only when the id is already stored, so this is the remove
        // half of the toggle.
        this.activity.likeButton.setImageResource(R.drawable.ic_favorite_border_white_24dp);
        this.activity.favoriteStore.removeFavorite(this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getId());
    }
}
