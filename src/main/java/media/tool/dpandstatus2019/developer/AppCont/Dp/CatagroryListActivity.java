/*
 * Shows a fixed screen of nine category labels with an interstitial ad and a native ad slot, and
 * holds two static helpers that other screens reuse to request and bind native ads. onCreate
 * inflates the layout. It then calls initAds, which opens a loading dialog, schedules
 * CategoryDismissDialogRunnable five seconds later and starts the interstitial load with
 * CategoryAdListener. loadNativeAd gives requestNativeAd a CategoryNativeAdLoadedCallback tied to
 * the ad_frame container; a loaded ad is meant to pass through populateAdView into bindNativeAd.
 * The back image and each label get their own listener object that holds this activity.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import media.tool.dpandstatus2019.developer.R;

public class CatagroryListActivity extends AppCompatActivity {
    public static int lastIndex;
    ImageView backImage;
    /**
     * Created in initAds and released in onDestroy.
     */
    InterstitialAd interstitialAd;
    /**
     * Nine tappable labels, text1 to text9 in the layout, each given a distinct listener class in
     * onCreate.
     */
    TextView categoryLabel1;
    TextView categoryLabel2;
    TextView categoryLabel3;
    TextView categoryLabel4;
    TextView categoryLabel5;
    TextView categoryLabel6;
    TextView categoryLabel7;
    TextView categoryLabel8;
    TextView categoryLabel9;
    /**
     * Shown in initAds and dismissed in onDestroy.
     */
    ProgressDialog loadingDialog;

    /**
     * Binds an ad for this screen, passing a CategoryVideoCallback for this activity as the video
     * lifecycle callbacks.
     */
    void populateAdView(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd,
                                UnifiedNativeAdView adView) {
        bindNativeAd(unifiedNativeAd, adView, new CategoryVideoCallback(this));
    }

    /**
     * Binds one loaded native ad to the given view with the screen's video callbacks; every screen
     * whose ad layout holds these asset ids binds its ad here.
     */
    public static void bindNativeAd(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd,
                                    UnifiedNativeAdView adView,
                                    com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks videoCallbacks) {
        com.google.android.gms.ads.VideoController vc = unifiedNativeAd.getVideoController();

        // The callbacks are set on the ad's video controller before any view is bound.
        vc.setVideoLifecycleCallbacks(videoCallbacks);
        // Both main views are looked up by id, so any layout passed in must contain every id used
        // below, or the later casts and visibility calls fail on null.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Video ads use the media view, others show their first image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            // Hiding the unused view leaves a single main asset on screen.
            mainImageView.setVisibility(ImageView.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(MediaView.GONE);

            List<NativeAd.Image> images = unifiedNativeAd.getImages();
            // Uses only the first image the ad returns, if it returns any.
            if (!images.isEmpty()) {
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }

        // Register the view used for each individual asset.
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

        // Hide the views of assets the ad doesn't provide.
        if (unifiedNativeAd.getIcon() == null) {
            // GONE frees the icon's space in the layout, unlike the INVISIBLE used for the
            // optional text assets below.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // INVISIBLE keeps the price slot's space, so the layout does not shift when an ad has no
        // price; store, rating and advertiser follow the same rule.
        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(unifiedNativeAd);
    }

    private void initAds() {
        // Themed with ProgressDialogStyle and shown before any ad request starts.
        loadingDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // The Handler binds to the thread running onCreate, so the runnable runs there 5000 ms
        // later, whether or not the interstitial has loaded by then.
        new Handler().postDelayed(new CategoryDismissDialogRunnable(this), 5000);
        // The placement id comes from the facebook_interstitial_id string resource.
        interstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstitial_id));
        // The listener is attached before loadAd so that no load event goes unreported.
        interstitialAd.setAdListener(new CategoryAdListener(this));

        // Load a new interstial ad
        interstitialAd.loadAd();
    }
    /**
     * frameLayout becomes the container that the loaded-ad callback fills.
     */
    public void loadNativeAd(LinearLayout frameLayout) {
        requestNativeAd(this, new CategoryNativeAdLoadedCallback(this, frameLayout),
                new CategoryNativeAdFailedListener(this));
    }

    /**
     * Requests one unified native ad with default video options; every screen with a native ad
     * slot requests it here with its own listeners.
     */
    public static void requestNativeAd(Context context,
                                       com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener,
                                       com.google.android.gms.ads.AdListener adListener) {

        // The ad unit id comes from the native_ad_unit_id string resource, resolved through the
        // given context.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.native_ad_unit_id));

        // adLoadedListener receives the loaded ad itself.
        builder.forUnifiedNativeAd(adLoadedListener);

        // Default video options, wrapped into the native ad options below.
        VideoOptions adoptions = new com.google.android.gms.ads.VideoOptions.Builder().build();

        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder().setVideoOptions(adoptions).build();

        builder.withNativeAdOptions(adOptions);

        // adListener receives load failures and the other ad events.
        builder.withAdListener(adListener);

        AdLoader adLoader = builder.build();
        // Each call builds a new loader and sends one plain request, so two calls request two ads.
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
    /**
     * Lets helper classes start an intent through this activity.
     */
    public void launchIntent(Intent intentId) {
        startActivity(intentId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalogs);
        // onDestroy uses both objects this creates, so it has to run here, before the screen can
        // be destroyed.
        initAds();
        // The ad_frame view must be a LinearLayout, or this cast throws.
        loadNativeAd((LinearLayout) findViewById(R.id.ad_frame));
        this.backImage = (ImageView) findViewById(R.id.image_cancel);
        // The cross image closes the screen through CategoryFinishClickListener.
        this.backImage.setOnClickListener(new CategoryFinishClickListener(this));
        this.categoryLabel1 = (TextView) findViewById(R.id.text1);
        this.categoryLabel2 = (TextView) findViewById(R.id.text2);
        this.categoryLabel3 = (TextView) findViewById(R.id.text3);
        this.categoryLabel4 = (TextView) findViewById(R.id.text4);
        this.categoryLabel5 = (TextView) findViewById(R.id.text5);
        this.categoryLabel6 = (TextView) findViewById(R.id.text6);
        this.categoryLabel7 = (TextView) findViewById(R.id.text7);
        this.categoryLabel8 = (TextView) findViewById(R.id.text8);
        this.categoryLabel9 = (TextView) findViewById(R.id.text9);
        // Each label gets its own listener class rather than one listener that switches on the
        // view.
        this.categoryLabel1.setOnClickListener(new CategoryOption1ClickListener(this));
        this.categoryLabel2.setOnClickListener(new CategoryOption2ClickListener(this));
        this.categoryLabel3.setOnClickListener(new CategoryOption3ClickListener(this));
        this.categoryLabel4.setOnClickListener(new CategoryOption4ClickListener(this));
        this.categoryLabel5.setOnClickListener(new CategoryOption5ClickListener(this));
        this.categoryLabel6.setOnClickListener(new CategoryOption6ClickListener(this));
        this.categoryLabel7.setOnClickListener(new CategoryOption7ClickListener(this));
        this.categoryLabel8.setOnClickListener(new CategoryOption8ClickListener(this));
        this.categoryLabel9.setOnClickListener(new CategoryOption9ClickListener(this));
    }

    /**
     * Releases the interstitial and closes the loading dialog, so neither outlives the screen.
     */
    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
