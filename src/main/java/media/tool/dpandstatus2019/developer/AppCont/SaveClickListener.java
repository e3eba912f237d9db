package media.tool.dpandstatus2019.developer.AppCont;

import android.os.Build;
import android.view.View;

/**
 * Action code 2, which ImageLoadActionListener saves to storage. Below API 23, no runtime
 * permission check is made.
 */
class SaveClickListener implements View.OnClickListener {
    final FullscreenActivity activity;

    SaveClickListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onClick(View view) {
        if (Build.VERSION.SDK_INT < 23 || this.activity.ensureStoragePermissionPrimary()) {
            this.activity.progressDialog.show();
            FullscreenActivity fullscreenActivity = this.activity;
            fullscreenActivity.sendLikeRequest(fullscreenActivity.imageList.get(fullscreenActivity.viewPager.getCurrentItem()).getImageUrl(), 2);
        }
    }
}
