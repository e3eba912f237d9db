/*
 * Handles a tap on category option 6. It stores 6 in the activity's lastIndex and then hands an
 * intent for FrameListActivity to launchIntent, so the index is set before that call runs.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.content.Intent;
import android.view.View;

class CategoryOption6ClickListener implements View.OnClickListener {
    final CatagroryListActivity activity;

    CategoryOption6ClickListener(CatagroryListActivity a) { activity = a; }

    public void onClick(View v) {
        activity.lastIndex = 6;
        Intent aboutIntent = new Intent(activity, FrameListActivity.class);
        activity.launchIntent(aboutIntent);
    }
}
