/*
 * Turns a tap in the favourites group list into a start of SFavoriteCategoriesActivity, using the
 * tap position as an index into the activity's groups.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;
import android.view.View;

import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;

/**
 * Opens SFavoriteCategoriesActivity for the tapped status group, with the group's name and tables.
 */
class FavoriteGroupClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final StatusFavoritesActivity activity;

    FavoriteGroupClickListener(StatusFavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this.activity, SFavoriteCategoriesActivity.class);
        // SFavoriteCategoriesActivity reads these three extras under the same keys; tableName and
        // statusTableName choose the tables it queries.
        intent.putExtra("catName", this.activity.groups.get(position).getName());
        intent.putExtra("tableName", this.activity.groups.get(position).getTableName());
        intent.putExtra("statusTableName", this.activity.groups.get(position).getStatusTableName());
        this.activity.startActivity(intent);
    }

    /**
     * Long presses are deliberately ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
