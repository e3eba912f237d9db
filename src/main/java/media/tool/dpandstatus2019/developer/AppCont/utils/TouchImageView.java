package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView that fits its image, zooms it by pinch (1x to 3x) and lets a zoomed image be dragged
 * within its bounds. ZoomTouchListener handles the touches; a tap still clicks.
 */
public class TouchImageView extends ImageView {
    Matrix matrix = new Matrix();
    // 0: none, 1: drag, 2: zoom
    int mode = 0;
    PointF last = new PointF();
    PointF start = new PointF();
    float saveScale = 1.0F;
    private final float minScale = 1.0F;
    private final float maxScale = 3.0F;
    int viewWidth;
    int viewHeight;
    float origWidth;
    float origHeight;
    ScaleGestureDetector detector;

    public TouchImageView(Context context) {
        super(context);
        this.init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    private void init(Context context) {
        this.detector = new ScaleGestureDetector(context, new ScaleListener());
        this.setImageMatrix(this.matrix);
        this.setScaleType(ScaleType.MATRIX);
        this.setOnTouchListener(new ZoomTouchListener(this));
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float origScale = saveScale;
            saveScale = Math.max(minScale, Math.min(maxScale, saveScale * detector.getScaleFactor()));
            float factor = saveScale / origScale;
            matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            fixTranslation();
            return true;
        }
    }

    /**
     * Moves the image back so it covers the view where it is larger, and stays inside it where
     * it is smaller.
     */
    void fixTranslation() {
        float[] values = new float[9];
        this.matrix.getValues(values);
        float fixX = this.fixTranslation(values[Matrix.MTRANS_X], this.viewWidth, this.origWidth * this.saveScale);
        float fixY = this.fixTranslation(values[Matrix.MTRANS_Y], this.viewHeight, this.origHeight * this.saveScale);
        if (fixX != 0 || fixY != 0) {
            this.matrix.postTranslate(fixX, fixY);
        }
    }

    private float fixTranslation(float trans, float viewSize, float contentSize) {
        float minTrans = Math.min(0, viewSize - contentSize);
        float maxTrans = Math.max(0, viewSize - contentSize);
        if (trans < minTrans) {
            return minTrans - trans;
        }
        if (trans > maxTrans) {
            return maxTrans - trans;
        }
        return 0;
    }

    /**
     * A drag moves the image only along an axis where it is larger than the view.
     */
    float fixDragTranslation(float delta, float viewSize, float contentSize) {
        return contentSize <= viewSize ? 0 : delta;
    }

    /**
     * Unless zoomed, fits the image to the view, centred, and records the sizes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Drawable drawable = this.getDrawable();
        if (this.saveScale != 1.0F || drawable == null
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float scale = Math.min((float) this.viewWidth / drawable.getIntrinsicWidth(),
                (float) this.viewHeight / drawable.getIntrinsicHeight());
        this.origWidth = scale * drawable.getIntrinsicWidth();
        this.origHeight = scale * drawable.getIntrinsicHeight();
        this.matrix.setScale(scale, scale);
        this.matrix.postTranslate((this.viewWidth - this.origWidth) / 2, (this.viewHeight - this.origHeight) / 2);
        this.setImageMatrix(this.matrix);
    }
}
