/*
 * Handles the status list screen's interstitial events. A loaded ad closes the progress dialog and
 * is shown at once. An error is logged under the tag "hr" with its code and message, and
 * DismissProgressRetryTask closes the dialog two seconds later.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class StatusListAdListener implements InterstitialAdListener {
    final StatusListActivity activity;

    StatusListAdListener(StatusListActivity statusListActivity) {
        this.activity = statusListActivity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown only when the SDK reports it as loaded.
        if (this.activity.interstitialAd != null && this.activity.interstitialAd.isAdLoaded()) {
            this.activity.progressDialog.dismiss();
            this.activity.interstitialAd.show();
        }
    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("onError:n ");
        stringBuilder.append(adError.getErrorCode());
        stringBuilder.append(" ");
        stringBuilder.append(adError.getErrorMessage());
        Log.i("hr", stringBuilder.toString());
        // new Handler() binds to the current thread's Looper and throws if that thread has none.
        new Handler().postDelayed(new DismissProgressRetryTask(this), 2000);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
