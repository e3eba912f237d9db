/*
 * Save button handler. On API levels below 23, or once ensureStoragePermissionSave passes, it
 * shows the progress dialog and loads the current page's image with action code 2.
 * ImageLoadActionListener turns that code into a gallery save.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.os.Build;
import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final FullscreenActivity activity;

    SaveClickListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.activity.ensureStoragePermissionSave()) {
            this.activity.progressDialog.show();
            this.activity.loadImageForAction(this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getImageUrl(), 2);
        }
    }
}
