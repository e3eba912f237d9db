/*
 * Puts each loaded AdMob native ad into the given container for StatusFragment. It inflates the
 * ad_unified_home layout and has the fragment fill in the ad content.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import media.tool.dpandstatus2019.developer.AppCont.R;

class StatusNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final StatusFragment fragment;
    final LinearLayout container;
    StatusNativeAdListener(StatusFragment fragment, LinearLayout linearLayout) {
        this.fragment = fragment;
        this.container = linearLayout;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Inflated with no parent. The view is attached only through addView below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.fragment.getLayoutInflater().inflate(R.layout.ad_unified_home, null);
        this.fragment.populateNativeAdView(unifiedNativeAd, adView);
        // Removing old views means a newer ad replaces the earlier one instead of being added next
        // to it.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
