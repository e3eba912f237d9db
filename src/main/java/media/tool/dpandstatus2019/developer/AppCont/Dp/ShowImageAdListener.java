/*
 * Reacts to the Facebook interstitial ad on the full-image screen. When the ad loads, it closes
 * the activity's progress dialog and shows the ad. On an error, it logs the code and message and
 * posts a task that closes the dialog two seconds later.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ShowImageAdListener implements InterstitialAdListener {
    final ShowFullImageActivity activity;

    ShowImageAdListener(ShowFullImageActivity a) {
        activity = a;
    }

    public void onError(Ad ad, AdError error) {
        Log.i("hr", "onError:n " + error.getErrorCode() + " " + error.getErrorMessage());
        // new Handler() binds to the calling thread's Looper, so this callback must arrive on a
        // Looper thread; the 2000 ms delay keeps the dialog up before it is closed.
        new Handler().postDelayed(new ShowImageRetryRunnable(this), 2000);
    }

    public void onAdLoaded(Ad ad) {
        // The ad is shown only when it exists and reports loaded.
        if (activity.interstitialAd != null && activity.interstitialAd.isAdLoaded()) {
            activity.progressDialog.dismiss();
            activity.interstitialAd.show();
        }
    }

    public void onLoggingImpression(Ad ad) { }

    public void onInterstitialDisplayed(Ad ad) { }

    public void onInterstitialDismissed(Ad ad) { }

    public void onAdClicked(Ad ad) { }
}
