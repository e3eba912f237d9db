/*
 * Selection handler for the favorite statuses list that opens StatusFullscreenActivity. It passes
 * the whole statuses list with the chosen position, so the fullscreen screen can start at that
 * item. The category and table names go along as well.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;

import app.adapter.FavoriteToggleAdapter;

class FavoriteStatusClickListener implements FavoriteToggleAdapter.OnItemSelectListener {

    final SFavoriteListActivity activity;

      FavoriteStatusClickListener(SFavoriteListActivity activity){
        this.activity = activity;
    }

        @Override
        public void onSelect(int position) {
            Intent showFullImage = new Intent(activity, StatusFullscreenActivity.class);

            // The full list travels in the intent, not only the chosen item.
            showFullImage.putExtra("statusList", activity.statuses);
            // Index into that list of the item to show first.
            showFullImage.putExtra("position", position);
            showFullImage.putExtra("catName", activity.categoryName);
            showFullImage.putExtra("tableName",activity.tableName);
            showFullImage.putExtra("statusTableName",activity.statusTableName);
            activity.startActivity(showFullImage);
        }

}
