/*
 * Click handler on the start screen that starts FavoritesFragment through an explicit intent,
 * using Main_StartActivity as the context.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;
import android.view.View;

import media.tool.dpandstatus2019.developer.AppCont.fragments.FavoritesFragment;

class FavoritesClickListener implements android.view.View.OnClickListener{

    final Main_StartActivity activity;

     FavoritesClickListener(Main_StartActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, FavoritesFragment.class));
    }
}
