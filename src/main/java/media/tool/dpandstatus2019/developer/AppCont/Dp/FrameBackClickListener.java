/*
 * Handles a click by calling the frame list activity's onBackPressed, so the tap acts like the
 * system back key.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.view.View;

class FrameBackClickListener implements View.OnClickListener {
    final FrameListActivity activity;

    FrameBackClickListener(FrameListActivity a) { activity = a; }

    public void onClick(View v) {
        activity.onBackPressed();
    }
}
