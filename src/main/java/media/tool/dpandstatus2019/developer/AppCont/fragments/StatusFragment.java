package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.adapter.CategoriesAdapter;
import media.tool.dpandstatus2019.developer.AppCont.Dp.CatagroryListActivity;
import media.tool.dpandstatus2019.developer.AppCont.R;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;
import models.CategoryGroup;

/**
 * The status section, an activity despite its name: the status groups with their category
 * counts, a view that opens the favourite statuses, an interstitial and a native ad.
 */
public class StatusFragment extends AppCompatActivity {
    ArrayList<CategoryGroup> categoryList;
    RecyclerView recyclerView;
    InterstitialAd interstitialAd;
    ProgressDialog loadingDialog;

    /**
     * Binds one loaded native ad to the given view. Every asset view is registered before
     * setNativeAd is called.
     */
    void populateNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        CatagroryListActivity.bindNativeAd(unifiedNativeAd, adView, new StatusVideoCallback(this));
    }

    /**
     * Returns true when write-storage is already granted. Otherwise it requests it and returns
     * false, and the group is opened on the next tap.
     */
    boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        return false;
    }

    /**
     * Shows the loading dialog and requests the interstitial; the dialog closes after 5 s at the
     * latest.
     */
    private void loadInterstitialAd() {
        this.loadingDialog = new ProgressDialog(this, R.style.ProgressDialogStyle);
        this.loadingDialog.setMessage("Loading Ads..");
        this.loadingDialog.show();
        new Handler().postDelayed(new StatusDialogDismissTask(this), 5000);
        this.interstitialAd = new InterstitialAd(this, getString(R.string.facebook_interstitial_id));
        this.interstitialAd.setAdListener(new StatusInterstitialListener(this));
        this.interstitialAd.loadAd();
    }

    /**
     * Requests one unified native ad for the given container.
     */
    public void loadNativeAd(LinearLayout container) {
        CatagroryListActivity.requestNativeAd(this, new StatusNativeAdListener(this, container), new StatusAdListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_groups);
        loadInterstitialAd();
        loadNativeAd((LinearLayout) findViewById(R.id.ad_container));

        // The category counts come from the database, so it is copied from the assets first.
        DpStatusDatabase database = new DpStatusDatabase(this);
        database.prepareDatabase();
        this.categoryList = CategoryGroup.loadGroups(database);

        this.recyclerView = findViewById(R.id.recyclerview_status);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(new CategoriesAdapter(this.categoryList));
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this.recyclerView,
                new StatusCategoryClickListener(this)));
        findViewById(R.id.status_favorites).setOnClickListener(new StatusFavoritesClickListener(this));
    }

    /**
     * Releases the interstitial and closes the loading dialog, so neither outlives the screen.
     */
    @Override
    protected void onDestroy() {
        this.interstitialAd.destroy();
        this.loadingDialog.dismiss();
        super.onDestroy();
    }
}
