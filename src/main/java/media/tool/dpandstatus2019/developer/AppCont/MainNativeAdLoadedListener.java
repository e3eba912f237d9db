/*
 * Loaded-ad callback for the start screen's native ad slot. Each loaded ad is inflated into a
 * fresh ad_unified view and filled by Main_StartActivity.populateNativeAd. That view then becomes
 * the only child of the given layout.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.dpandstatus2019.developer.R;

class MainNativeAdLoadedListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final Main_StartActivity activity;
    final LinearLayout layout;

     MainNativeAdLoadedListener(Main_StartActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded( com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        // Replace the container's content with the freshly populated ad view.
        UnifiedNativeAdView adView2 =
                (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        // Fills the view before it is shown.
        activity.populateNativeAd(nativeAd, adView2);
        // Clearing first keeps a single ad in the slot if this callback runs again.
        layout.removeAllViews();
        layout.addView(adView2);
    }
}
