/*
 * Media scanner completion callback that holds the fullscreen image activity. onScanCompleted
 * takes no action on the reported path or URI.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final FullscreenActivity activity;

    MediaScanListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
