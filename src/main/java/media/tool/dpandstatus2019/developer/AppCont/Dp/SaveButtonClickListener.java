package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;

import java.io.File;

/**
 * The saveDp button: shares the captured frame as a PNG through the FileProvider.
 */
class SaveButtonClickListener implements View.OnClickListener {
    final ShowFullImageActivity activity;

    SaveButtonClickListener(ShowFullImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Without the permission nothing is captured or shared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.ensureStoragePermission1()) {
            ShowFullImageActivity.sharedBitmap = activity.captureLayout(activity.rootLayout);
            String path = activity.saveTempImage(ShowFullImageActivity.sharedBitmap);
            // A failed write has been told to the user, and nothing is shared.
            if (path == null) {
                return;
            }
            File file = new File(path);
            Uri uri = FileProvider.getUriForFile(activity, "media.tool.dpandstatus2019.developer.fileprovider", file);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(shareIntent, "Share via..."));
        }
    }
}
