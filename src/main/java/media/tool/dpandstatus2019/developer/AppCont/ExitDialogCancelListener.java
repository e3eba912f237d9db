/*
 * Negative-button handler for MainActivity's exit dialog that leaves the activity running and does
 * nothing on its own.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.DialogInterface;

class ExitDialogCancelListener implements android.content.DialogInterface.OnClickListener {

    final MainActivity activity;

     ExitDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Perform no action
    }
}
