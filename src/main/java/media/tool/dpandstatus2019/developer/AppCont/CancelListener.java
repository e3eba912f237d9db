/*
 * Dialog button listener whose onClick body is empty, so a click runs no code of its own.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    final StatusFullscreenActivity activity;

    CancelListener(StatusFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
