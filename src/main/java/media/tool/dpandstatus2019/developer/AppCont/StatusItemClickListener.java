/*
 * Turns a tap on a status in the list screen into a launch of the fullscreen viewer. It copies the
 * list screen's status list, category name and both table names into the Intent.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;

import app.adapter.FavoriteToggleAdapter;

/**
 * Opens StatusFullscreenActivity on the tapped status, with the category's whole status list.
 */
class StatusItemClickListener implements FavoriteToggleAdapter.OnItemSelectListener {
    final StatusListActivity activity;

    StatusItemClickListener(StatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(int position) {
        Intent intent = new Intent(this.activity, StatusFullscreenActivity.class);
        // The whole list is passed, not one status, so the viewer can page through it; position
        // picks the page it opens on.
        intent.putExtra("statusList", this.activity.statusList);
        intent.putExtra("position", position);
        intent.putExtra("catName", this.activity.catName);
        intent.putExtra("tableName", this.activity.tableName);
        intent.putExtra("statusTableName", this.activity.statusTableName);
        this.activity.startActivity(intent);
    }
}
