package media.tool.dpandstatus2019.developer.AppCont;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.dpandstatus2019.developer.R;

/**
 * Home: three sections (DP frames, favourite frames, status texts) and a native ad slot whose
 * fallback is the imageviewbanner image.
 */
public class Main_StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_start);
        findViewById(R.id.home_dp_frames).setOnClickListener(new CategoryListClickListener(this));
        findViewById(R.id.home_favorites).setOnClickListener(new FavoritesClickListener(this));
        findViewById(R.id.home_status).setOnClickListener(new StatusClickListener2(this));
        loadNativeAd((LinearLayout) findViewById(R.id.home_ad_container));
    }

    /**
     * Requests one native ad for the container, as CatagroryListActivity.loadNativeAd does;
     * MainAdListener shows or hides the banner image.
     */
    public void loadNativeAd(LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));
        builder.forUnifiedNativeAd(new MainNativeAdLoadedListener(this, adContainer));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new MainAdListener(this));
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Binds one loaded native ad to the given view, as CatagroryListActivity.populateAdView does.
     */
    void populateNativeAd(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        VideoController vc = unifiedNativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new MainAdLoadedListener(this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(unifiedNativeAd.getImages().get(0).getDrawable());
        }
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        adView.getPriceView().setVisibility(unifiedNativeAd.getPrice() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        adView.getStoreView().setVisibility(unifiedNativeAd.getStore() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        adView.getAdvertiserView().setVisibility(unifiedNativeAd.getAdvertiser() == null ? View.INVISIBLE : View.VISIBLE);
        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
        adView.setNativeAd(unifiedNativeAd);
    }
}
