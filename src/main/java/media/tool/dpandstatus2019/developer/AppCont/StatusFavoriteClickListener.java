package media.tool.dpandstatus2019.developer.AppCont;

import android.view.View;

/**
 * The bar's favourite button: does what the current page's favourite toggle does
 * (PageFavoriteClickListener), which flips and stores the flag and shows it on both hearts.
 */
class StatusFavoriteClickListener implements View.OnClickListener {
    final StatusFullscreenActivity activity;

    StatusFavoriteClickListener(StatusFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.findViewFromObject(this.activity.viewPager.getCurrentItem())
                .findViewById(R.id.full_image_page_favorite_toggle).performClick();
    }
}
