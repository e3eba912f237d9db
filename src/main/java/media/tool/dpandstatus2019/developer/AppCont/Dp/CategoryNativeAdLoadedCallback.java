/*
 * Puts each loaded AdMob unified native ad on the category screen. It inflates the
 * native_ad_unified layout and has the activity fill it. It then swaps the result into the given
 * container.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.dpandstatus2019.developer.R;

class CategoryNativeAdLoadedCallback implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final CatagroryListActivity activity;
    final LinearLayout adContainer;

    CategoryNativeAdLoadedCallback(CatagroryListActivity a, LinearLayout adc) {
        activity = a;
        adContainer = adc;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        // The view is inflated without a parent because addView attaches it below.
        UnifiedNativeAdView ad = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.native_ad_unified, null);
        activity.populateAdView(nativeAd, ad);
        // Old views are removed first, so the container holds only the newest ad even when several
        // loads complete.
        adContainer.removeAllViews();
        adContainer.addView(ad);
    }
}
