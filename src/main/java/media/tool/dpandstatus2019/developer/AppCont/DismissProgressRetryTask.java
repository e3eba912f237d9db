/*
 * Runnable that closes the status list screen's progress dialog. It reaches the dialog through the
 * ad listener that posts this task after an interstitial error.
 */
package media.tool.dpandstatus2019.developer.AppCont;

class DismissProgressRetryTask implements Runnable {
    final StatusListAdListener listener;

    DismissProgressRetryTask(StatusListAdListener statusListAdListener) {
        this.listener = statusListAdListener;
    }

    @Override
    public void run() {
        this.listener.activity.progressDialog.dismiss();
    }
}
