package media.tool.dpandstatus2019.developer.AppCont;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import models.FavoriteItem;

/**
 * The bar's favourite button: flips and stores the current status's favourite flag, and shows it on
 * the bar and on the current page's toggle.
 */
class StatusFavoriteClickListener implements View.OnClickListener {
    final StatusFullscreenActivity activity;

    StatusFavoriteClickListener(StatusFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        int position = this.activity.viewPager.getCurrentItem();
        FavoriteItem status = this.activity.statusList.get(position);
        String text;
        int icon;
        if (status.getFavorite() == 0) {
            status.setFavorite(1);
            icon = R.drawable.ic_action_favorite;
            text = "Added to Favorite";
        } else {
            status.setFavorite(0);
            icon = R.drawable.ic_favorite_border_white_24dp;
            text = "Removed from Favorite";
        }
        this.activity.favoriteButton.setImageResource(icon);
        ((ImageView) this.activity.viewPager.findViewFromObject(position)
                .findViewById(R.id.full_image_page_favorite_toggle)).setImageResource(icon);
        this.activity.statusDatabase.updateFavourite(this.activity.statusTableName, status.getId(), status.getFavorite());
        Toast.makeText(this.activity, text, 0).show();
    }
}
