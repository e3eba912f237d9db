/*
 * Keeps the fullscreen viewer's favourite icon in step with paging: each time a page is selected,
 * the status at that index in the activity's list decides which drawable is shown.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.support.v4.view.ViewPager;

/**
 * Shows the selected status's favourite state on the bar's favourite button.
 */
class StatusPageChangeListener implements ViewPager.OnPageChangeListener {
    final StatusFullscreenActivity activity;

    StatusPageChangeListener(StatusFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A favourite flag of 0 shows the outline icon; any other value shows the filled one.
        if (this.activity.statusList.get(position).getFavorite() == 0) {
            this.activity.favoriteButton.setImageResource(R.drawable.ic_favorite_border_white_24dp);
        } else {
            this.activity.favoriteButton.setImageResource(R.drawable.ic_action_favorite);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
