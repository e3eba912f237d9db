package media.tool.dpandstatus2019.developer.AppCont;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import media.tool.dpandstatus2019.developer.AppCont.Dp.CatagroryListActivity;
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
        CatagroryListActivity.requestNativeAd(this, new MainNativeAdLoadedListener(this, adContainer), new MainAdListener(this));
    }

    /**
     * Binds one loaded native ad to the given view, as CatagroryListActivity.populateAdView does.
     */
    void populateNativeAd(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        CatagroryListActivity.bindNativeAd(unifiedNativeAd, adView, new MainAdLoadedListener(this));
    }
}
