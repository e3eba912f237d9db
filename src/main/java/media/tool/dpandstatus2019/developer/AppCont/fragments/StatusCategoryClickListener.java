/*
 * Handles a tap on a category in StatusFragment's list. On API levels below 23 it acts at once. On
 * 23 and above it acts only when the fragment's checkPermissions returns true. In both branches it
 * prepares the DpStatusDatabase and then starts StatusCategoriesActivity with the tapped
 * category's details. The fragment is passed wherever a Context is needed, so StatusFragment must
 * be a Context.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import media.tool.dpandstatus2019.developer.AppCont.StatusCategoriesActivity;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;

class StatusCategoryClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final StatusFragment fragment;
    StatusCategoryClickListener(StatusFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(View view, int position) {
        // Runtime permissions only need checking from API 23 on
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // The database is prepared before the activity starts, so the launched screen can read
            // from it.
            DpStatusDatabase database = new DpStatusDatabase(this.fragment);
            database.prepareDatabase();
            Intent intent = new Intent(this.fragment, StatusCategoriesActivity.class);
            // Four extras come from categoryList at the tapped position: id, name, table name and
            // status table name. The position must therefore index the same list the adapter
            // shows.
            intent.putExtra("catId", this.fragment.categoryList.get(position).getId());
            intent.putExtra("catName", this.fragment.categoryList.get(position).getName());
            intent.putExtra("tableName", this.fragment.categoryList.get(position).getTableName());
            intent.putExtra("statusTableName", this.fragment.categoryList.get(position).getStatusTableName());
            this.fragment.startActivity(intent);
        } else if (this.fragment.checkPermissions()) {
            DpStatusDatabase database2 = new DpStatusDatabase(this.fragment);
            database2.prepareDatabase();
            Intent intent2 = new Intent(this.fragment, StatusCategoriesActivity.class);
            intent2.putExtra("catId", this.fragment.categoryList.get(position).getId());
            intent2.putExtra("catName", this.fragment.categoryList.get(position).getName());
            intent2.putExtra("tableName",  this.fragment.categoryList.get(position).getTableName());
            intent2.putExtra("statusTableName", this.fragment.categoryList.get(position).getStatusTableName());
            this.fragment.startActivity(intent2);
        }
    }
    /**
     * Long presses are ignored.
     */
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
