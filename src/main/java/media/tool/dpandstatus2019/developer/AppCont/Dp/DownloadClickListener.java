/*
 * Download tap handler: it captures imageLayout into the shared static bitmap, writes that bitmap
 * to the gallery and confirms only on success.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

/**
 * Saves the shown image to the app_name_create_folder folder.
 */
class DownloadClickListener implements View.OnClickListener {
    final ShowFullImageActivity_ll activity;

    DownloadClickListener(ShowFullImageActivity_ll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Below API 23 storage access is granted at install time; on newer versions
        // checkStoragePermissionCode2 must return true, otherwise the tap does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkStoragePermissionCode2()) {
            ShowFullImageActivity_ll.sharedBitmap = ShowFullImageActivity_ll.captureLayout(activity, activity.imageLayout);
            // A failed save tells the user itself.
            if (ShowFullImageActivity_ll.saveToGallery(activity, ShowFullImageActivity_ll.sharedBitmap)) {
                Toast.makeText(activity, "Image save sucessfully", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
