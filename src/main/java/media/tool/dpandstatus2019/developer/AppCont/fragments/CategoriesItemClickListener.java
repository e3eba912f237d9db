/*
 * Turns a grid tap into a launch of CategoryImagesActivity. It reads the category at that position
 * from the fragment's categories list and passes its id and title. Long presses are ignored.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.content.Intent;
import android.view.View;

import media.tool.dpandstatus2019.developer.AppCont.CategoryImagesActivity;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;

/**
 * Opens CategoryImagesActivity for the tapped category, with its id and name.
 */
class CategoriesItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final CategoriesFragment fragment;

    CategoriesItemClickListener(CategoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this.fragment.getActivity(), CategoryImagesActivity.class);
        // getId and getTitle hold the category_id and category_name values that
        // CategoriesFragment's task read from the reply.
        intent.putExtra("catId", this.fragment.categories.get(position).getId());
        intent.putExtra("catName", this.fragment.categories.get(position).getTitle());
        this.fragment.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
