/*
 * Reads the category id and table names from the intent once. On each resume it queries the
 * favourite statuses of that category and shows them in a new FavoriteToggleAdapter with a
 * FavoriteStatusClickListener attached. The adapter receives statusTableName, so a toggle in the
 * list is bound to the same table the query read.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.FavoriteToggleAdapter;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;
import models.FavoriteItem;

/**
 * The favourite statuses of one category, with their toggles. The list is reloaded on every
 * resume, so statuses unmarked in the reader are gone on return.
 */
public class SFavoriteListActivity extends AppCompatActivity {
    int catId;
    String categoryName, tableName, statusTableName;
    ArrayList<FavoriteItem> statuses;
    DpStatusDatabase statusDatabase;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_favorites);
        Intent intent = getIntent();
        // The id is read as an int extra; if it is missing or was stored as another type,
        // getIntExtra returns the default 0.
        this.catId = intent.getIntExtra("catId", 0);
        this.categoryName = intent.getStringExtra("catName");
        this.tableName = intent.getStringExtra("tableName");
        this.statusTableName = intent.getStringExtra("statusTableName");
        setTitle(this.categoryName);

        this.statusDatabase = new DpStatusDatabase(this);
        this.recyclerView = findViewById(R.id.recyclerview_status);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The query uses only the category id and statusTableName.
        this.statuses = this.statusDatabase.getFavouriteStatuses(this.catId, this.statusTableName);
        FavoriteToggleAdapter adapter = new FavoriteToggleAdapter(this, this.statuses, this.statusTableName);
        this.recyclerView.setAdapter(adapter);
        // Each resume builds a new adapter, so the listener must be set again here, after
        // setAdapter.
        adapter.setListener(new FavoriteStatusClickListener(this));
    }
}
