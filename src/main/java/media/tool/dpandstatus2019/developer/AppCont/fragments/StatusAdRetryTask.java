/*
 * Posted two seconds after an interstitial error, it dismisses the loading dialog of the
 * listener's fragment.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

class StatusAdRetryTask implements Runnable {
    final StatusInterstitialListener listener;
    StatusAdRetryTask(StatusInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.loadingDialog.dismiss();
    }
}
