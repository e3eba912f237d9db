/*
 * Copies the text of the status on the visible pager page to the system clipboard and confirms
 * with a short toast.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyStatusListener implements View.OnClickListener {
    final StatusFullscreenActivity activity;

    CopyStatusListener(StatusFullscreenActivity statusFullscreenActivity) {
        activity = statusFullscreenActivity;
    }

    /**
     * The pager's current item indexes statusList directly, and the same text serves as both the
     * clip's label and its content.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(activity.statusList.get(activity.viewPager.getCurrentItem()).getText(), activity.statusList.get(activity.viewPager.getCurrentItem()).getText()));
        Toast.makeText(activity.getApplicationContext(), "Copied", Toast.LENGTH_SHORT).show();
    }
}
