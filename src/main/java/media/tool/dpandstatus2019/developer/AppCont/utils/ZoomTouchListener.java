/*
 * Handles touches on a TouchImageView. Every event first goes to the view's detector; then
 * one-finger drags pan the image matrix, and a short tap counts as a click. The state lives on the
 * view: last and start hold touch points, and mode is 1 while dragging. Every event is consumed.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener {
    final TouchImageView view;

    ZoomTouchListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.view.detector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        switch(event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            this.view.last.set(curr);
            this.view.start.set(this.view.last);
            this.view.mode = 1;
            break;
        case MotionEvent.ACTION_UP:
            this.view.mode = 0;
            int xDiff = (int)Math.abs(curr.x - this.view.start.x);
            int yDiff = (int)Math.abs(curr.y - this.view.start.y);
            // Movement of 3 px or more on either axis ends the gesture without a click; a move of
            // 2 px by 1 px counts as a tap.
            if (xDiff >= 3 || yDiff >= 3) {
                break;
            }

            this.view.performClick();
        // After performClick, control falls into this case, but mode is already 0, so nothing
        // moves.
        case MotionEvent.ACTION_MOVE:
            // mode 1: the image is being dragged
            if (this.view.mode == 1) {
                // Passes the delta since the last point together with the view size and the scaled
                // content size.
                float fixTransX = this.view.fixDragTranslation(curr.x - this.view.last.x, this.view.viewWidth, this.view.origWidth * this.view.saveScale);
                float fixTransY = this.view.fixDragTranslation(curr.y - this.view.last.y, this.view.viewHeight, this.view.origHeight * this.view.saveScale);
                this.view.matrix.postTranslate(fixTransX, fixTransY);
                this.view.fixTranslation();
                this.view.last.set(curr.x, curr.y);
            }
            break;
        default:
            this.view.mode = 0;
        }

        this.view.setImageMatrix(this.view.matrix);
        this.view.invalidate();
        return true;
    }
}
