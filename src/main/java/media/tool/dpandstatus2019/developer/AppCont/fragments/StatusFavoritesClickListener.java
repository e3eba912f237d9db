/*
 * Opens StatusFavoritesActivity on click. The stored fragment serves as the Context for the Intent
 * and as the caller of startActivity.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.content.Intent;
import android.view.View;

import media.tool.dpandstatus2019.developer.AppCont.StatusFavoritesActivity;

class StatusFavoritesClickListener implements View.OnClickListener {
    final StatusFragment fragment;
    StatusFavoritesClickListener(StatusFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {

        this.fragment.startActivity(new Intent(this.fragment, StatusFavoritesActivity.class));

    }
}
