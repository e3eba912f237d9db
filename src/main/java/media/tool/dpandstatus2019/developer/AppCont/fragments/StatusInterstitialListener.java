/*
 * Reacts to interstitial events for StatusFragment. It shows the ad as soon as it reports loaded,
 * and after an error it logs and posts StatusAdRetryTask, which dismisses the loading dialog two
 * seconds later.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class StatusInterstitialListener implements InterstitialAdListener {
    final StatusFragment fragment;
    StatusInterstitialListener(StatusFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
    @Override
    public void onAdLoaded(Ad ad) {
        if (this.fragment.interstitialAd != null) {
            if(this.fragment.interstitialAd.isAdLoaded()){
                // The loading dialog is dismissed just before show, so it does not remain open
                // behind the ad.
                this.fragment.loadingDialog.dismiss();
                this.fragment.interstitialAd.show();
            }
        }
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());

        // new Handler() uses the calling thread's looper. The dialog is dismissed there 2000 ms
        // later.
        new Handler().postDelayed(new StatusAdRetryTask(this), 2000L);

    }

    @Override
    public void onAdClicked(Ad ad) {
    }


    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
