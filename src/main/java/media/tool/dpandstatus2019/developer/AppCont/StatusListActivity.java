/*
 * Lists the statuses of one category from the local database and shows two kinds of ads. onCreate
 * starts a Facebook interstitial behind a "Loading Ads.." progress dialog and requests an AdMob
 * native ad into the ad container. It then reads the category id, name and table names from the
 * intent and prepares the RecyclerView. onResume queries the statuses again and builds a new
 * adapter each time the screen comes back. The progress dialog is reachable by two delayed
 * runnables, the interstitial listener and onDestroy, each of which may close it.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.adapter.FavoriteToggleAdapter;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.SpaceItemDecoration;
import models.FavoriteItem;

public class StatusListActivity extends android.support.v7.app.AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    int categoryId;
    String catName, statusTableName, tableName;
    ArrayList<FavoriteItem> statusList;
    DpStatusDatabase statusDatabase;
    FavoriteToggleAdapter adapter;
    InterstitialAd interstitialAd;
    /**
     * Created in loadInterstitialAd and dismissed by the 5 s timeout task, a loaded interstitial,
     * the 2 s post-error task or onDestroy, whichever runs.
     */
    ProgressDialog progressDialog;

    /**
     * Fills a UnifiedNativeAdView from a loaded ad. It chooses the media view or a static image,
     * registers each asset view, sets the texts, hides absent optional assets and attaches the ad
     * last.
     */
    private void populateNativeAd(com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {

        com.google.android.gms.ads.VideoController vc = unifiedNativeAd.getVideoController();

        // AdVideoListener receives this ad's video lifecycle events.
        vc.setVideoLifecycleCallbacks(new AdVideoListener(this));

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);


        // The video controller decides between the media view and the plain main image.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            // The first image, if the ad returns any.
            if (!unifiedNativeAd.getImages().isEmpty()) {
                com.google.android.gms.ads.formats.NativeAd.Image image =
                        (com.google.android.gms.ads.formats.NativeAd.Image) unifiedNativeAd.getImages().get(0);
                ((ImageView) adView.getImageView()).setImageDrawable(image.getDrawable());
            }
        }

        // Each asset view is registered before it is filled, because the code below reads the
        // views back through these getters.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_logo));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_rating));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));



        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

        // Optional assets are hidden when the ad does not provide them.
        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            // INVISIBLE keeps the price view's layout space, unlike the icon above, which GONE
            // removes.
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

        // Registers the populated view with the ad.
        adView.setNativeAd(unifiedNativeAd);

    }

    /**
     * Static entry point to the private populateNativeAd for other classes in this package.
     */
    static void bindNativeAd(StatusListActivity activity, com.google.android.gms.ads.formats.UnifiedNativeAd unifiedNativeAd,
            UnifiedNativeAdView adView) {
        activity.populateNativeAd(unifiedNativeAd, adView);
    }

    private void loadInterstitialAd() {

        // Assigns progressDialog before DismissProgressTask is posted and StatusListAdListener is
        // registered, since both dismiss it.
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogStyleTheme);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();

        Handler handler = new Handler();
        // Closes the dialog after 5000 ms even if the interstitial neither loads nor fails, so the
        // list is not hidden behind it indefinitely.
        handler.postDelayed(new DismissProgressTask(this), 5000);

        this.interstitialAd = new InterstitialAd(this, getString(R.string.fb_interstitial_placement_id));
        this.interstitialAd.setAdListener(new StatusListAdListener(this));
        // Loading is asynchronous: StatusListAdListener shows the ad on success or schedules the
        // dialog's dismissal on error.
        this.interstitialAd.loadAd();

    }

    /**
     * Requests one native ad. The container is handed to NativeAdLoadedListener, and the loader's
     * ad events go to NativeAdListener.
     */
    public void loadNativeAd(final LinearLayout adView) {
        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(this, getString(R.string.admob_native_advanced_ad_unit_id));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, adView));
        // VideoOptions are built with defaults and passed on through the native ad options.
        com.google.android.gms.ads.VideoOptions videoOptions = new com.google.android.gms.ads.VideoOptions.Builder()
                .build();

        com.google.android.gms.ads.formats.NativeAdOptions.Builder nativeAdOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder();
        nativeAdOptions.setVideoOptions(videoOptions);

        builder.withNativeAdOptions(nativeAdOptions.build());

        builder.withAdListener(new NativeAdListener(this));

        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_list);

        // Started before the intent is read, since it uses none of the category data.
        loadInterstitialAd();
        LinearLayout adView = findViewById(R.id.ad_container);

        loadNativeAd(adView);

        Intent intent = getIntent();
        if (intent != null) {
            // The category id falls back to 0 when the extra is absent.
            categoryId = intent.getIntExtra("catId", 0);
            catName = intent.getStringExtra("catName");
            tableName = intent.getStringExtra("tableName");
            statusTableName = intent.getStringExtra("statusTableName");
        }

        statusDatabase = new DpStatusDatabase(this);


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(catName);

        recyclerView = findViewById(R.id.recyclerview_status);
        recyclerView.addItemDecoration(new SpaceItemDecoration(this));
        // Declares that adapter changes do not alter the RecyclerView's own size, which lets it
        // skip a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


    }

    /**
     * Releases the interstitial and closes the loading dialog, so neither outlives the screen.
     */
    @Override
    public void onDestroy() {
        // Both calls rely on onCreate having run loadInterstitialAd, which assigned these two
        // fields.
        this.interstitialAd.destroy();
        progressDialog.dismiss();
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Queried on every resume, so the list reflects the database after returning from another
        // screen.
        statusList = statusDatabase.getStatuses(Integer.valueOf(categoryId), statusTableName);

        // A new adapter replaces the old one on each resume, and the click listener is attached
        // after setAdapter.
        adapter = new FavoriteToggleAdapter(StatusListActivity.this, statusList, statusTableName);
        recyclerView.setAdapter(adapter);
        adapter.setListener(new StatusItemClickListener(this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like Back.
        onBackPressed();
        return true;
    }


}
