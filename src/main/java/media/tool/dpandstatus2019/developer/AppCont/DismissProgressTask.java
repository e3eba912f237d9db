/*
 * Runnable posted with a delay that closes the status list screen's loading dialog, whether or not
 * an ad has arrived by then.
 */
package media.tool.dpandstatus2019.developer.AppCont;

class DismissProgressTask implements Runnable {
    final StatusListActivity activity;

    DismissProgressTask(StatusListActivity statusListActivity) {
        this.activity = statusListActivity;
    }

    @Override
    public void run() {
        this.activity.progressDialog.dismiss();
    }
}
