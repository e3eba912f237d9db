package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public SpaceItemDecoration(Context context) {
        this.spacing = context.getResources().getDimensionPixelSize(2131165405);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items get no extra space: all four offsets are set to 0.
        outRect.set(0, 0, 0, 0);
    }
}
