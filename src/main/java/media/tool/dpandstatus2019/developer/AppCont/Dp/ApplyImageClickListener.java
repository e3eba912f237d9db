/*
 * Click handler that captures ShowFullImageActivity's root layout as a bitmap, saves it to the
 * gallery and then applies it as the wallpaper. Below Android 6.0 this runs at once; from 6.0 it
 * runs only when ensureStoragePermission3 returns true.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.os.Build;
import android.view.View;

class ApplyImageClickListener implements android.view.View.OnClickListener {
    final ShowFullImageActivity activity;

        ApplyImageClickListener(ShowFullImageActivity activity){
        this.activity = activity;
    }
        @Override
        public void onClick(View v) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.ensureStoragePermission3()) {
                // The capture goes into the static sharedBitmap, which the save and set-as
                // listeners also overwrite with their own captures.
                ShowFullImageActivity.sharedBitmap = activity.captureLayout(activity.rootLayout);
                activity.saveImageToGallery(ShowFullImageActivity.sharedBitmap);
                activity.applyWallpaper(ShowFullImageActivity.sharedBitmap);
            }
        }
    }
