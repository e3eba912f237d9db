/*
 * Item click handler for the status categories list that opens StatusListActivity for the tapped
 * category. It passes the category's id and name along with both table names held by
 * StatusCategoriesActivity, so the list screen reads from the same tables.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;
import android.view.View;

class StatusCategoryClickListener implements media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener.OnItemClickListener {

    final StatusCategoriesActivity activity;

          StatusCategoryClickListener(StatusCategoriesActivity activity){
        this.activity = activity;
    }
        @Override
        public void onItemClick(View view, int position) {
            Intent showSpecificCategoryItems = new Intent(activity, StatusListActivity.class);

            // position indexes activity.categories directly, so that list must match the adapter's
            // item order.
            showSpecificCategoryItems.putExtra("catId", activity.categories.get(position).getId());
            showSpecificCategoryItems.putExtra("catName", activity.categories.get(position).getName());
            // Table names are copied unchanged from the calling activity.
            showSpecificCategoryItems.putExtra("tableName",activity.tableName);
            showSpecificCategoryItems.putExtra("statusTableName",activity.statusTableName);

            activity.startActivity(showSpecificCategoryItems);
        }
        /**
         * Long presses are ignored.
         */
        @Override public void onItemLongClick(View view, int position) {
        }
    }
