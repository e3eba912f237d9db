/*
 * Handles a click by finishing the category activity, so the screen beneath it on the back stack
 * returns.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.view.View;

class CategoryFinishClickListener implements View.OnClickListener {
    final CatagroryListActivity activity;

    CategoryFinishClickListener(CatagroryListActivity a) { activity = a; }

    public void onClick(View v) {
        activity.finish();
    }
}
