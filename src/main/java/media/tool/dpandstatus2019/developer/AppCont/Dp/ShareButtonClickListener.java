package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.os.Build;
import android.view.View;

import media.tool.dpandstatus2019.developer.R;

/**
 * The shareDp button: adds the shown frame to the favourites or removes it, and paints the icon
 * as ShowImagePageChangeListener does.
 */
class ShareButtonClickListener implements View.OnClickListener {
    final ShowFullImageActivity activity;

    ShareButtonClickListener(ShowFullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.ensureStoragePermission4()) {
            // The drawable id is both the key and the stored image.
            String key = String.valueOf(FrameListActivity.frameList.get(activity.viewPager.getCurrentItem()).getImageId());
            if (activity.helper.isFavorite(key)) {
                activity.helper.removeFavorite(key);
                activity.favoriteButton.setImageResource(R.drawable.ic_fav_remove);
            } else {
                activity.helper.addFavorite(key, key);
                activity.favoriteButton.setImageResource(R.drawable.ic_fav_add);
            }
        }
    }
}
