/*
 * Wallpaper tap handler: it captures imageLayout into the shared static bitmap, saves it to the
 * gallery, then sets that same bitmap as the wallpaper.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.os.Build;
import android.view.View;

/**
 * Saves the shown image to the gallery and sets the same bitmap as the wallpaper.
 */
class WallpaperClickListener implements View.OnClickListener {
    final ShowFullImageActivity_ll activity;

    WallpaperClickListener(ShowFullImageActivity_ll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkStoragePermissionCode3()) {
            ShowFullImageActivity_ll.sharedBitmap = ShowFullImageActivity_ll.captureLayout(activity, activity.imageLayout);
            // The result of the save does not gate the next step, so the wallpaper is set whether
            // or not saving succeeded.
            ShowFullImageActivity_ll.saveToGallery(activity, ShowFullImageActivity_ll.sharedBitmap);
            activity.setAsWallpaper(ShowFullImageActivity_ll.sharedBitmap);
        }
    }
}
