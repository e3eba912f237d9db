/*
 * Opens the fullscreen viewer when a list image is tapped. It hands over the tapped position, the
 * activity's whole image list and the category name in one Bundle. Long presses do nothing.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;

class ImageItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final CategoryImagesActivity activity;

    ImageItemClickListener(CategoryImagesActivity categoryImagesActivity) {
        this.activity = categoryImagesActivity;
    }

    @Override
    public void onItemClick(View view, int position) {

        Intent i = new Intent(this.activity, FullscreenActivity.class);
        Bundle b = new Bundle();
        // Bundle values are read back by key, so renaming "position", "imagelist" or "catName"
        // needs the same change wherever this intent is read.
        b.putInt("position", position);
        b.putSerializable("imagelist", this.activity.imageList);
        b.putString("catName", this.activity.categoryName);
        i.putExtras(b);
        this.activity.startActivity(i);
    }


    @Override
    public void onItemLongClick(View view, int position) {
    }
}
