/*
 * Reads the group's name and table names from the intent once. On each resume it asks
 * DpStatusDatabase for the categories that have favourites and installs a new StatusAdapter. Taps
 * go through FavoriteCategoryClickListener, which is given this activity.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.StatusAdapter;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;
import models.Category;

/**
 * The categories of one status group that hold favourite statuses, each with its favourite
 * count. The list is reloaded on every resume, so changes made on later screens show on return.
 */
public class SFavoriteCategoriesActivity extends AppCompatActivity {
    String tableName, statusTableName;
    ArrayList<Category> categories;
    DpStatusDatabase statusDatabase;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_favorites);
        Intent intent = getIntent();
        this.tableName = intent.getStringExtra("tableName");
        this.statusTableName = intent.getStringExtra("statusTableName");
        setTitle(intent.getStringExtra("catName"));

        // One database helper is created per activity and reused by every resume.
        this.statusDatabase = new DpStatusDatabase(this);
        this.recyclerView = findViewById(R.id.recyclerview_status);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The touch listener belongs to the RecyclerView, not the adapter, so it is added once
        // here and keeps working when onResume swaps adapters.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this.recyclerView,
                new FavoriteCategoryClickListener(this)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is replaced, not merged, so tap positions match the adapter that is shown.
        this.categories = this.statusDatabase.getCategoriesWithFavourites(this.tableName, this.statusTableName);
        this.recyclerView.setAdapter(new StatusAdapter(this, this.categories));
    }
}
