package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.adapter.FavoritesAdapter;
import favorites.FavoriteMedia;
import media.tool.dpandstatus2019.developer.AppCont.Dp.CatagroryListActivity;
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
    RecyclerView grid;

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
        grid = (RecyclerView) findViewById(R.id.favorites_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.addOnItemTouchListener(new RecyclerItemClickListener(this, grid, this));
        loadNativeAd((LinearLayout) findViewById(R.id.favorites_ad_container));
    }

    /**
     * Reads the favourites again each time the grid shows, so a frame unfavourited in the viewer is gone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        favoriteItems = new FavoriteDatabase(this).getFavorites(false);
        grid.setAdapter(new FavoritesAdapter(this, favoriteItems));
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
        CatagroryListActivity.requestNativeAd(this, new FavoritesNativeAdListener(this, adContainer), new FavoritesAdListener(this));
    }

    /**
     * Binds one loaded native ad to the given view, as CatagroryListActivity.populateAdView does.
     */
    void populateNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        CatagroryListActivity.bindNativeAd(unifiedNativeAd, adView, new FavoritesVideoCallback(this));
    }
}
