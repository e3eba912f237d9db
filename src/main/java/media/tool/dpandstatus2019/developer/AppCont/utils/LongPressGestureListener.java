/*
 * Gesture callbacks behind RecyclerItemClickListener. A long press finds the child under the touch
 * point and reports it, with its position, to the outer listener; empty space or a null listener
 * is skipped. onSingleTapUp returns true, which makes the detector report a tap and so triggers
 * onItemClick.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class LongPressGestureListener extends GestureDetector.SimpleOnGestureListener {
    final RecyclerView recyclerView;
    final RecyclerItemClickListener clickListener;

    LongPressGestureListener(RecyclerItemClickListener clickListener, RecyclerView recyclerView) {
        this.clickListener = clickListener;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View childViewUnder = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childViewUnder != null && this.clickListener.listener != null) {
            this.clickListener.listener.onItemLongClick(childViewUnder, this.recyclerView.getChildPosition(childViewUnder));
        }

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
