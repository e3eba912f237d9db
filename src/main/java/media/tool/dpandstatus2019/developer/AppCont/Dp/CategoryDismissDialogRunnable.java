/*
 * Closes the category activity's loading dialog when run on a handler or thread.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

class CategoryDismissDialogRunnable implements Runnable {
    final CatagroryListActivity activity;

    CategoryDismissDialogRunnable(CatagroryListActivity a) { activity = a; }

    public void run() {
        activity.loadingDialog.dismiss();
    }
}
