/*
 * Handles the heart on one pager page. It flips the status's favourite flag in memory, writes it
 * to statusDatabase by row id, updates the page icon, then re-runs the activity's page-change
 * handler for the visible page. StatusFavoriteClickListener triggers this same click through
 * performClick.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import models.FavoriteItem;

/**
 * The favourite toggle on one page: flips and stores the page's status's favourite flag, and
 * refreshes the bar's favourite button.
 */
class PageFavoriteClickListener implements View.OnClickListener {
    final StatusFullscreenActivity.StatusPagerAdapter adapter;
    final int position;
    final ImageView toggle;

    PageFavoriteClickListener(StatusFullscreenActivity.StatusPagerAdapter adapter, int position, ImageView toggle) {
        this.adapter = adapter;
        this.position = position;
        this.toggle = toggle;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        StatusFullscreenActivity activity = this.adapter.activity;
        FavoriteItem status = activity.statusList.get(this.position);
        String text;
        // The flag is treated as zero or nonzero: any nonzero value counts as a favourite and is
        // set to 0.
        if (status.getFavorite() == 0) {
            status.setFavorite(1);
            this.toggle.setImageResource(R.drawable.ic_action_favorite);
            text = "Added to Favorite";
        } else {
            status.setFavorite(0);
            this.toggle.setImageResource(R.drawable.ic_favorite_border_white_24dp);
            text = "Removed from Favorite";
        }
        // Example: favourite 0 becomes 1, the row with status.getId() in statusTableName is
        // written as 1, and the toast says Added to Favorite.
        activity.statusDatabase.updateFavourite(activity.statusTableName, status.getId(), status.getFavorite());
        // onPageSelected is called directly for the current item, so the bar reflects the flag
        // just stored without waiting for a real page change.
        activity.pageChangeListener.onPageSelected(activity.viewPager.getCurrentItem());
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
