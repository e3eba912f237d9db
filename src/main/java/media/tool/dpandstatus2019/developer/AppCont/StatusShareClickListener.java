/*
 * Share button handler for the fullscreen viewer: it reads the page the ViewPager shows now and
 * hands that status's text to the system share sheet.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;
import android.view.View;

/**
 * Shares the current status as plain text through a chooser.
 */
class StatusShareClickListener implements View.OnClickListener {
    final StatusFullscreenActivity activity;

    StatusShareClickListener(StatusFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The pager's current index is used directly on statusList, so both must keep the same
        // order.
        intent.putExtra(Intent.EXTRA_TEXT, this.activity.statusList.get(this.activity.viewPager.getCurrentItem()).getText());
        this.activity.startActivity(Intent.createChooser(intent, "Share via..."));
    }
}
