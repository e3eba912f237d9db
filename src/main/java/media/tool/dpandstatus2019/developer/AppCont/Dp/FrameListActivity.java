/*
 * Builds the frames of the set chosen on the category screen by looking up drawable names at
 * runtime, shows them in a two-column grid and hosts one native ad. The set index is
 * CatagroryListActivity.lastIndex minus one. It picks a letter from SET_PREFIXES and a count from
 * SET_SIZES. frameList is static and rebuilt on every onCreate. ShowFullImageActivity's buttons
 * read it by pager position, together with Constants.defaultImage, which onItemClick sets before
 * starting that screen.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.adapter.GridAdapter;
import favorites.FavoriteMedia;
import media.tool.dpandstatus2019.developer.AppCont.Constants;
import media.tool.dpandstatus2019.developer.R;

/**
 * Grid of the frames of set CatagroryListActivity.lastIndex; a tap opens ShowFullImageActivity on
 * that frame.
 */
public class FrameListActivity extends AppCompatActivity implements GridAdapter.OnItemClickListener {
    /**
     * Same drawables in the same order as ShowFullImageActivity's load*Set for that index.
     */
    public static ArrayList<FavoriteMedia> frameList;
    /**
     * Index k pairs the letter SET_PREFIXES.charAt(k) with SET_SIZES[k] frames; both hold nine
     * entries, so they must be edited together.
     */
    static final String SET_PREFIXES = "fghijklmn";
    static final int[] SET_SIZES = {20, 20, 20, 11, 20, 7, 20, 19, 20};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);
        // lastIndex is 1-based and must be between 1 and 9, or the charAt and array lookups below
        // throw.
        int set = CatagroryListActivity.lastIndex - 1;
        frameList = new ArrayList<FavoriteMedia>();
        for (int i = 1; i <= SET_SIZES[set]; i++) {
            // Example: lastIndex 4 gives set 3, which has the letter at index 3 and 11 frames, so
            // the names looked up are that letter followed by 1 through 11. getIdentifier returns
            // 0 for a name with no drawable.
            int image = getResources().getIdentifier(SET_PREFIXES.charAt(set) + "" + i, "drawable", getPackageName());
            // The resource id fills both fields, so id and imageId are equal for every frame.
            frameList.add(new FavoriteMedia(image, image));
        }
        RecyclerView grid = (RecyclerView) findViewById(R.id.frame_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        grid.setAdapter(new GridAdapter(this, this, frameList));
        findViewById(R.id.frame_back).setOnClickListener(new FrameBackClickListener(this));
        loadNativeAd((LinearLayout) findViewById(R.id.frame_ad_container));
    }

    @Override
    public void onItemClick(int position) {
        // The grid position equals the frameList index, which the viewer uses as its first page.
        Constants.defaultImage = position;
        startActivity(new Intent(this, ShowFullImageActivity.class));
    }

    /**
     * Requests one native ad for the container, as CatagroryListActivity.loadNativeAd does.
     */
    public void loadNativeAd(LinearLayout adContainer) {
        CatagroryListActivity.requestNativeAd(this, new FrameNativeAdLoadedCallback(this, adContainer), new FrameNativeAdFailedListener(this));
    }

    /**
     * Binds one loaded native ad to the given view, as CatagroryListActivity.populateAdView does.
     */
    void populateAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        CatagroryListActivity.bindNativeAd(unifiedNativeAd, adView, new FrameVideoCallback(this));
    }
}
