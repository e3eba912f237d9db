/*
 * Jumps the status pager to a number typed into a dialog, and warns by toast when the entry is out
 * of range or not a number.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class GoToPageListener implements DialogInterface.OnClickListener {
    final StatusFullscreenActivity activity;
    final EditText pageNumberField;

    GoToPageListener(StatusFullscreenActivity statusFullscreenActivity, EditText editText) {
        activity = statusFullscreenActivity;
        pageNumberField = editText;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(DialogInterface dialogInterface, int arg) {
        try {
            // Empty or non-numeric text throws NumberFormatException, which the catch turns into
            // the "Enter Valid Number" toast.
            int status = Integer.valueOf(pageNumberField.getText().toString());
            if (status < 1 || status > activity.statusList.size()) {
                Toast.makeText(activity, "Enter Status Number 1 to " + activity.statusList.size(), Toast.LENGTH_SHORT).show();
            } else {
                // Input is 1-based and pager items are 0-based: typing 5 with 10 statuses selects
                // item 4.
                activity.viewPager.setCurrentItem(status - 1);
            }

        } catch (Exception e) {
            Toast.makeText(activity, "Enter Valid Number", Toast.LENGTH_SHORT).show();
        }
    }
}
