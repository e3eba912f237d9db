/*
 * Click handler that makes a view act as the back key by calling onBackPressed on
 * ShowFullImageActivity_ll.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ShowFullImageActivity_ll activity;

    BackClickListener(ShowFullImageActivity_ll activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
