/*
 * RecyclerView decoration that sets every item's offsets to zero on all sides. The constructor
 * reads R.dimen.item_spacing, rounded to whole pixels, into spacing.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import media.tool.dpandstatus2019.developer.R;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(Context context) {
        this.spacing = context.getResources().getDimensionPixelSize(R.dimen.item_spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
    }
}
