package media.tool.dpandstatus2019.developer.AppCont.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {
    private final long downTime = SystemClock.uptimeMillis();

    /** One event with a pointer at (x, y) for each pair of coordinates. */
    private void touch(TouchImageView view, int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        view.dispatchTouchEvent(MotionEvent.obtain(this.downTime, SystemClock.uptimeMillis(), action,
                count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private float[] translation(TouchImageView view) {
        float[] values = new float[9];
        view.matrix.getValues(values);
        return new float[] {values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]};
    }

    @Test
    public void pinchZoomsDragStaysInBoundsAndTapClicks() {
        TouchImageView view = new TouchImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        int exactly = View.MeasureSpec.EXACTLY;
        view.measure(View.MeasureSpec.makeMeasureSpec(200, exactly), View.MeasureSpec.makeMeasureSpec(200, exactly));
        assertEquals(200F, view.origWidth, 0.01F);
        assertEquals(100F, view.origHeight, 0.01F);
        boolean[] clicked = {false};
        view.setOnClickListener(v -> clicked[0] = true);

        // Pinch outwards about the centre.
        this.touch(view, MotionEvent.ACTION_DOWN, 10, 100);
        this.touch(view, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 10, 100, 190, 100);
        this.touch(view, MotionEvent.ACTION_MOVE, -80, 100, 280, 100);
        this.touch(view, MotionEvent.ACTION_MOVE, -170, 100, 370, 100);
        this.touch(view, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), -170, 100, 370, 100);
        this.touch(view, MotionEvent.ACTION_UP, -170, 100);
        assertTrue(view.saveScale > 1.2F);
        float width = view.origWidth * view.saveScale;
        float height = view.origHeight * view.saveScale;
        assertFalse(clicked[0]);

        // A long drag right and down stops at the left/top edge (x) and the centred band (y).
        this.touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        this.touch(view, MotionEvent.ACTION_MOVE, 1100, 1100);
        this.touch(view, MotionEvent.ACTION_UP, 1100, 1100);
        float[] t = this.translation(view);
        assertEquals(0F, t[0], 0.01F);
        assertTrue(t[1] >= 0 && t[1] + height <= 200.01F);
        // ... and a long drag left stops at the right edge.
        this.touch(view, MotionEvent.ACTION_DOWN, 100, 100);
        this.touch(view, MotionEvent.ACTION_MOVE, -900, 100);
        this.touch(view, MotionEvent.ACTION_UP, -900, 100);
        assertEquals(200F - width, this.translation(view)[0], 0.01F);
        assertFalse(clicked[0]);

        this.touch(view, MotionEvent.ACTION_DOWN, 50, 50);
        this.touch(view, MotionEvent.ACTION_UP, 51, 51);
        assertTrue(clicked[0]);
    }
}
