/*
 * Grows the status text on one page by raising the font size kept on the activity.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.view.View;
import android.widget.TextView;

class IncreaseFontListener implements View.OnClickListener {
    final TextView textView;
    final StatusFullscreenActivity.StatusPagerAdapter adapter;

    IncreaseFontListener(StatusFullscreenActivity.StatusPagerAdapter statusPagerAdapter, TextView textView2) {
        adapter = statusPagerAdapter;
        textView = textView2;
    }

    @Override
    public void onClick(View view) {
        // Steps of 2 with a ceiling: from 22 it goes to 24, then 26, and at 26 further clicks
        // change nothing.
        if (adapter.activity.fontSize < 26) {
            adapter.activity.fontSize += 2;
            textView.setTextSize(adapter.activity.fontSize);
        }
    }
}
