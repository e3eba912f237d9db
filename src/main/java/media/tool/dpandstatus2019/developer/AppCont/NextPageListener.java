/*
 * Advances the status pager one page, or shows a "Last Page" toast when the pager is already at
 * the end.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.view.View;
import android.widget.Toast;

class NextPageListener implements View.OnClickListener {
    final StatusFullscreenActivity activity;

    NextPageListener(StatusFullscreenActivity statusFullscreenActivity) {
        activity = statusFullscreenActivity;
    }

    @Override
    public void onClick(View view) {
        int currentItem = activity.viewPager.getCurrentItem();
        // With 10 statuses the last index is 9, so a click at item 9 shows the toast instead of
        // moving.
        if (currentItem == activity.statusList.size() - 1) {
            Toast.makeText(activity.getApplicationContext(), "Last Page", Toast.LENGTH_SHORT).show();
        } else {
            activity.viewPager.setCurrentItem(currentItem + 1);
        }
    }
}
