/*
 * Share button handler. On API levels below 23, or once ensureStoragePermissionShare passes, it
 * shows the progress dialog and loads the current page's image with action code 1.
 * ImageLoadActionListener turns that code into a SEND chooser.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.os.Build;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final FullscreenActivity activity;

    ShareClickListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.activity.ensureStoragePermissionShare()) {
            this.activity.progressDialog.show();
            this.activity.loadImageForAction(this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getImageUrl(), 1);
        }
    }
}
