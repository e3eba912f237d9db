/*
 * Closes the full-image activity's progress dialog when run on a handler or thread.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

class ShowImageDismissDialogRunnable implements Runnable {
    final ShowFullImageActivity activity;

    ShowImageDismissDialogRunnable(ShowFullImageActivity a) { activity = a; }

    public void run() {
        activity.progressDialog.dismiss();
    }
}
