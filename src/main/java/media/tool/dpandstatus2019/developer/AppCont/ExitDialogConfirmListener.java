/*
 * Confirm handler for MainActivity's exit dialog; any click it receives finishes the activity.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.DialogInterface;

class ExitDialogConfirmListener implements android.content.DialogInterface.OnClickListener {

    final MainActivity activity;

      ExitDialogConfirmListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Ends MainActivity whatever button index arrives.
        activity.finish();
    }
}
