/*
 * Posted after an interstitial error; it closes the full-image activity's progress dialog, reached
 * through the ad listener, and does not load the ad again.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

class ShowImageRetryRunnable implements Runnable {
    final ShowImageAdListener adListener;

    ShowImageRetryRunnable(ShowImageAdListener a) { adListener = a; }

    public void run() {
        adListener.activity.progressDialog.dismiss();
    }
}
