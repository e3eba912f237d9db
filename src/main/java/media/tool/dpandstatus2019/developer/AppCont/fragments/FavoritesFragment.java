package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.adapter.FavoritesAdapter;
import favorites.FavoriteMedia;
import media.tool.dpandstatus2019.developer.AppCont.Dp.ShowFullImageActivity_ll;
import media.tool.dpandstatus2019.developer.AppCont.utils.FavoriteDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;
import media.tool.dpandstatus2019.developer.R;

/**
 * The favourite frames in a grid (an activity despite its name); a tap opens
 * ShowFullImageActivity_ll at that item.
 */
public class FavoritesFragment extends AppCompatActivity implements RecyclerItemClickListener.OnItemClickListener {
    public static ArrayList<FavoriteMedia> favoriteItems;
    public static int selectedPosition, currentPosition;
    InterstitialAd interstitialAd;
    ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        loadingDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        interstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstitial_id));
        interstitialAd.setAdListener(new FavoritesInterstitialListener(this));
        interstitialAd.loadAd();
        favoriteItems = new FavoriteDatabase(this).getFavorites(false);
        RecyclerView grid = (RecyclerView) findViewById(R.id.favorites_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(new FavoritesAdapter(this, favoriteItems));
        grid.addOnItemTouchListener(new RecyclerItemClickListener(this, grid, this));
        loadNativeAd((LinearLayout) findViewById(R.id.favorites_ad_container));
    }

    @Override
    public void onItemClick(View view, int position) {
        selectedPosition = position;
        currentPosition = position;
        startActivity(new Intent(this, ShowFullImageActivity_ll.class));
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    /**
     * Requests one native ad for the container, as CatagroryListActivity.loadNativeAd does.
     */
    public void loadNativeAd(LinearLayout adContainer) {
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id));
        builder.forUnifiedNativeAd(new FavoritesNativeAdListener(this, adContainer));
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new FavoritesAdListener(this));
        builder.build().loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Binds one loaded native ad to the given view, as CatagroryListActivity.populateAdView does.
     */
    void populateNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        VideoController vc = unifiedNativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new FavoritesVideoCallback(this));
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
