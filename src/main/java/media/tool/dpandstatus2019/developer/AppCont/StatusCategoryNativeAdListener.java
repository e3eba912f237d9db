/*
 * Loaded-ad callback for the status categories screen's native slot. Each loaded ad is inflated
 * into a fresh ad_unified_01 view and filled by StatusCategoriesActivity.populateNativeAd. That
 * view then becomes the only child of the given layout.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.dpandstatus2019.developer.R;

class StatusCategoryNativeAdListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    final StatusCategoriesActivity activity;
    final LinearLayout layout;

 StatusCategoryNativeAdListener(StatusCategoriesActivity activity, LinearLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onUnifiedNativeAdLoaded( com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd) {
        // Replace the container's content with the freshly populated ad view.
        UnifiedNativeAdView adView2 =
                (UnifiedNativeAdView) activity.getLayoutInflater()
                        .inflate(R.layout.ad_unified_01, null);
        // Fills the view before it is shown.
        activity.populateNativeAd(unifiedNativeAd, adView2);
        // Clearing first keeps a single ad in the slot if this callback runs again.
        layout.removeAllViews();
        layout.addView(adView2);
    }
}
