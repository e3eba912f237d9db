/*
 * Holds a ShowFullImageActivity_ll reference it never reads; a click on the dialog button only
 * dismisses the dialog.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final ShowFullImageActivity_ll activity;

	DismissDialogListener(ShowFullImageActivity_ll activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
