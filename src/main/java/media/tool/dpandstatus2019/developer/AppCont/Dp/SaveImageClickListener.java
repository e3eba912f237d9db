/*
 * Click handler that captures ShowFullImageActivity's root layout into the static sharedBitmap and
 * saves it to the gallery. A toast confirms only a save that reports success.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

class SaveImageClickListener implements android.view.View.OnClickListener {

    final ShowFullImageActivity activity;

    SaveImageClickListener(ShowFullImageActivity activity){
        this.activity = activity;
    }

        @Override
        public void onClick(View v) {
            // Runtime storage permission exists only from Android 6.0, so older devices skip the
            // check; newer ones go on only if ensureStoragePermission2 returns true.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.ensureStoragePermission2()) {
                // The capture is stored in the static field before the save reads it.
                ShowFullImageActivity.sharedBitmap = activity.captureLayout(activity.rootLayout);
                // The toast appears only when the save ran and worked; a failed save tells the user
                // itself.
                if (activity.saveImageToGallery(ShowFullImageActivity.sharedBitmap)) {
                    Toast.makeText(activity, "Image save sucessfully", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
