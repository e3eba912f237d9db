/*
 * Handles a tap on category option 4. It stores 4 in the activity's lastIndex and then hands an
 * intent for FrameListActivity to launchIntent, so the index is set before that call runs.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.content.Intent;
import android.view.View;

class CategoryOption4ClickListener implements View.OnClickListener {
    final CatagroryListActivity activity;

    CategoryOption4ClickListener(CatagroryListActivity a) { activity = a; }

    public void onClick(View v) {
        activity.lastIndex = 4;
        Intent aboutIntent = new Intent(activity, FrameListActivity.class);
        activity.launchIntent(aboutIntent);
    }
}
