/*
 * Builds a status-category screen from three intent extras: a title and two table names, which
 * pick the rows DpStatusDatabase reads. The categories feed a StatusAdapter in a vertical
 * RecyclerView, and taps reach StatusCategoryClickListener through RecyclerItemClickListener. A
 * native ad is requested for the ad container, and the request and the binding are both left to
 * CatagroryListActivity's shared helpers.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;

import app.adapter.StatusAdapter;
import media.tool.dpandstatus2019.developer.AppCont.Dp.CatagroryListActivity;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;
import models.Category;

/**
 * Lists the categories of one status group, read from the group's tables, each with its status
 * count. A tap opens the category's statuses.
 */
public class StatusCategoriesActivity extends AppCompatActivity {
    /**
     * Filled from the intent in onCreate; each is null when the caller left that extra out.
     */
    String catName, tableName, statusTableName;
    ArrayList<Category> categories;
    RecyclerView recyclerView;

    /**
     * Nothing in this class calls it; the shared helper binds the ad, with
     * StatusCategoryAdLoadedListener as its callback.
     */
    void populateNativeAd(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        CatagroryListActivity.bindNativeAd(unifiedNativeAd, adView, new StatusCategoryAdLoadedListener(this));
    }

    /**
     * Requests one unified native ad for the given container.
     */
    public void loadNativeAd(LinearLayout container) {
        CatagroryListActivity.requestNativeAd(this, new StatusCategoryNativeAdListener(this, container), new StatusCategoryAdListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_categories);
        // The ad is requested before the extras are read, so the request does not depend on them.
        loadNativeAd((LinearLayout) findViewById(R.id.ad_container));

        Intent intent = getIntent();
        this.catName = intent.getStringExtra("catName");
        this.tableName = intent.getStringExtra("tableName");
        this.statusTableName = intent.getStringExtra("statusTableName");
        setTitle(this.catName);

        // The two table names from the intent choose which group's categories and status counts
        // are read.
        this.categories = new DpStatusDatabase(this).getCategories(this.tableName, this.statusTableName);
        this.recyclerView = findViewById(R.id.recyclerview_status);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(new StatusAdapter(this, this.categories));
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this.recyclerView,
                new StatusCategoryClickListener(this)));
    }
}
