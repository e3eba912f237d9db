/*
 * Loads the status groups once through CategoryGroup.loadGroups and lists them with
 * CategoriesAdapter. FavoriteGroupClickListener reads groups by tap position, so the field and the
 * adapter must keep the same order.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.CategoriesAdapter;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;
import models.CategoryGroup;

/**
 * The status groups again, for the favourites: a tap opens the group's categories that hold
 * favourite statuses.
 */
public class StatusFavoritesActivity extends AppCompatActivity {
    ArrayList<CategoryGroup> groups;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_favorites);
        // This runs only in onCreate, unlike the favourites screens, which reload on resume.
        this.groups = CategoryGroup.loadGroups(new DpStatusDatabase(this));
        this.recyclerView = findViewById(R.id.recyclerview_status);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(new CategoriesAdapter(this.groups));
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this.recyclerView,
                new FavoriteGroupClickListener(this)));
    }
}
