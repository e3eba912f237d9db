/*
 * Reacts to interstitial events for FavoritesFragment. The ad is shown once it reports loaded, and
 * an error is logged and followed two seconds later by FavoritesAdErrorTask.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class FavoritesInterstitialListener implements InterstitialAdListener {
    final FavoritesFragment fragment;
    FavoritesInterstitialListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
    @Override
    public void onAdLoaded(Ad ad) {
        if (this.fragment.interstitialAd != null) {
            if(this.fragment.interstitialAd.isAdLoaded()){
                // The loading dialog is closed before show, so it is not left open behind the ad.
                this.fragment.loadingDialog.dismiss();
                this.fragment.interstitialAd.show();
            }
        }
    }
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());

        // new Handler() binds to the calling thread's looper. FavoritesAdErrorTask runs there
        // after 2000 ms.
        new Handler().postDelayed(new FavoritesAdErrorTask(this), 2000);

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
