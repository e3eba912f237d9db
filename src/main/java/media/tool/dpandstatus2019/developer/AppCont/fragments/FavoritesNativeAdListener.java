/*
 * Places each loaded AdMob native ad into the given container for FavoritesFragment. It inflates
 * the ad_unified layout and lets the fragment fill in the ad's fields.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import media.tool.dpandstatus2019.developer.AppCont.R;

class FavoritesNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FavoritesFragment fragment;
    final LinearLayout container;
    FavoritesNativeAdListener(FavoritesFragment fragment, LinearLayout linearLayout) {
        this.fragment = fragment;
        this.container = linearLayout;
    }
    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // Inflated without a parent. The view is attached only by addView below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.fragment.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.fragment.populateNativeAdView(unifiedNativeAd, adView);
        // Clearing first means a later load replaces the previous ad rather than stacking beneath
        // it.
        this.container.removeAllViews();
        this.container.addView(adView);
    }
}
