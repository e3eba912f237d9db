package media.tool.dpandstatus2019.developer.AppCont;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import models.FavoriteItem;

/**
 * The bar's favourite button: flips and stores the current status's favourite flag.
 */
class StatusFavoriteClickListener implements View.OnClickListener {
    final StatusFullscreenActivity activity;

    StatusFavoriteClickListener(StatusFullscreenActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        FavoriteItem status = this.activity.statusList.get(this.activity.viewPager.getCurrentItem());
        String text;
        if (status.getFavorite() == 0) {
            status.setFavorite(1);
            this.activity.favoriteButton.setImageResource(R.drawable.ic_action_favorite);
            text = "Added to Favorite";
        } else {
            status.setFavorite(0);
            this.activity.favoriteButton.setImageResource(R.drawable.ic_favorite_border_white_24dp);
            text = "Removed from Favorite";
        }
        this.activity.statusDatabase.updateFavourite(this.activity.statusTableName, status.getId(), status.getFavorite());
        Toast.makeText(this.activity, text, 0).show();
    }
}
