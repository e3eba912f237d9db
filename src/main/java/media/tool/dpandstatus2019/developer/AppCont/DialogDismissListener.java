/*
 * Click handler for a dialog button that only dismisses the dialog it was pressed in. The button
 * index is not examined, and the held activity is not used.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final FullscreenActivity activity;

    DialogDismissListener(FullscreenActivity fullscreenActivity) {
        this.activity = fullscreenActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
