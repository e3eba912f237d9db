/*
 * Dialog button handler that closes the dialog it belongs to, whatever button index arrives, and
 * does nothing else.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

    final ShowFullImageActivity activity;

      DialogDismissListener(ShowFullImageActivity activity){
        this.activity = activity;
    }
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
