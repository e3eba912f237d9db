/*
 * Click handler on Main_StartActivity that opens the nine-category screen, CatagroryListActivity,
 * using the start activity as the intent's context.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;
import android.view.View;

import media.tool.dpandstatus2019.developer.AppCont.Dp.CatagroryListActivity;

class CategoryListClickListener implements android.view.View.OnClickListener{
    final Main_StartActivity activity;

     CategoryListClickListener(Main_StartActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, CatagroryListActivity.class));
    }
}
