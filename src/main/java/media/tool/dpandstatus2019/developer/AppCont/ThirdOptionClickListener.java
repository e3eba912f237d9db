/*
 * Third option button handler. On API levels below 23, or once ensureStoragePermissionWallpaper
 * passes, it shows the progress dialog and loads the current page's image with action code 3.
 * ImageLoadActionListener turns that code into applyWallpaper.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.os.Build;
import android.view.View;

class ThirdOptionClickListener implements View.OnClickListener {
    final FullscreenActivity activity;

    ThirdOptionClickListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || this.activity.ensureStoragePermissionWallpaper()) {
            this.activity.progressDialog.show();
            this.activity.loadImageForAction(this.activity.imageList.get(this.activity.viewPager.getCurrentItem()).getImageUrl(), 3);
        }
    }
}
