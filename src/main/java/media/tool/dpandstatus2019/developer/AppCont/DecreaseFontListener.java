/*
 * Shrinks the status text on one page by lowering the font size kept on the activity.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.view.View;
import android.widget.TextView;

class DecreaseFontListener implements View.OnClickListener {
    final TextView textView;
    final StatusFullscreenActivity.StatusPagerAdapter adapter;

    DecreaseFontListener(StatusFullscreenActivity.StatusPagerAdapter statusPagerAdapter, TextView textView2) {
        adapter = statusPagerAdapter;
        textView = textView2;
    }

    @Override
    public void onClick(View view) {
        // Steps of 2 with a floor: from 22 it goes to 20, then 18, and at 18 further clicks change
        // nothing.
        if (adapter.activity.fontSize > 18) {
            adapter.activity.fontSize -= 2;
            textView.setTextSize(adapter.activity.fontSize);
        }
    }
}
