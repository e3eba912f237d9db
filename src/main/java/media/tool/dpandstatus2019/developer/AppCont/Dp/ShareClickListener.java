/*
 * Share flow for the _ll viewer. It captures the image layout, writes it to a temp PNG, exposes
 * that file through a content URI and hands it to the system chooser.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

/**
 * Shares the shown image as a PNG temp file through the FileProvider.
 */
class ShareClickListener implements View.OnClickListener {
    final ShowFullImageActivity_ll activity;

    ShareClickListener(ShowFullImageActivity_ll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Below API 23 this always passes; otherwise checkStoragePermissionCode1 must return true,
        // or nothing is captured or shared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.checkStoragePermissionCode1()) {
            ShowFullImageActivity_ll.sharedBitmap = ShowFullImageActivity_ll.captureLayout(activity, activity.imageLayout);
            String path = ShowFullImageActivity_ll.saveToTempFile(activity, ShowFullImageActivity_ll.sharedBitmap);
            // A failed write has been told to the user, and nothing is shared.
            if (path == null) {
                return;
            }
            File file = new File(path);
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie in a path that provider exposes; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(activity, "media.tool.dpandstatus2019.developer.fileprovider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // Gives the chosen app read access to the content URI; without this flag it could not
            // open the file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // createChooser shows the picker every time, even when a default handler exists.
            activity.startActivity(Intent.createChooser(shareIntent, "Share via..."));
        }
    }
}
