/*
 * Receives each loaded native ad, inflates the ad_unified layout, has StatusListActivity bind the
 * ad's assets, and swaps the result into the container.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Shows each loaded native ad in StatusListActivity's container, replacing its content.
 */
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final StatusListActivity activity;
    final LinearLayout layout;

    NativeAdLoadedListener(StatusListActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // It is inflated with no parent, so addView below supplies the container's default layout
        // params.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        StatusListActivity.bindNativeAd(this.activity, unifiedNativeAd, adView);
        // Clearing the container first keeps at most one ad in it when a later ad arrives.
        this.layout.removeAllViews();
        this.layout.addView(adView);
    }
}
