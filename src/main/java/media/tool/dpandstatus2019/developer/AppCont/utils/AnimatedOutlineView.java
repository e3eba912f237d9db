/*
 * Draws a stroked rectangle, inset 5 dp, over a FrameLayout's children and fades it out after
 * start() is called. start() records the time and posts an OutlineAnimationTicker. The ticker
 * reads startTime and interpolator, writes outlineAlpha, redraws and reposts itself every 16 ms,
 * then calls stop() after 500 ms. Each draw copies JazzyViewPager's static outlineColor into the
 * paint before the alpha is applied.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.support.v4.content.ContextCompat;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import media.tool.dpandstatus2019.developer.R;

public class AnimatedOutlineView extends FrameLayout implements Animatable {
    /**
     * Set by start(); the ticker measures elapsed time from it.
     */
    long startTime;
    /**
     * Ranges from 0 to 1; dispatchDraw scales it to 0–255, so 0.875 gives 223.
     */
    float outlineAlpha = 1.0F;
    final Interpolator interpolator = new EaseOutCubicInterpolator(this);
    private boolean running = false;
    final Runnable tick = new OutlineAnimationTicker(this);
    private Paint paint;

    public AnimatedOutlineView(Context context) {
        super(context);
        this.initPaint();
    }

    private void initPaint() {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStrokeWidth(DpUtils.toPixels(this.getResources(), 2));
        this.paint.setColor(ContextCompat.getColor(this.getContext(), R.color.placeholder));
        this.paint.setStyle(Paint.Style.STROKE);
        int gap = DpUtils.toPixels(this.getResources(), 10);
        // With 10 dp of padding, the children sit inside the 2 dp stroke drawn 5 dp in from the
        // edges.
        this.setPadding(gap, gap, gap, gap);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so the outline lands on top of them.
        super.dispatchDraw(canvas);
        int lineOffset = DpUtils.toPixels(this.getResources(), 5);
        if (this.paint.getColor() != JazzyViewPager.outlineColor) {
            this.paint.setColor(JazzyViewPager.outlineColor);
        }

        this.paint.setAlpha((int)(this.outlineAlpha * 255.0F));
        canvas.drawRect(new Rect(lineOffset, lineOffset, this.getMeasuredWidth() - lineOffset, this.getMeasuredHeight() - lineOffset), this.paint);
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    /**
     * Only stores the value; nothing here invalidates, so it shows at the next draw.
     */
    public void setOutlineAlpha(float alpha) {
        this.outlineAlpha = alpha;
    }

    @Override
    public void start() {
        // A second start() while the fade is running is ignored, so the fade is not restarted.
        if (!this.running) {
            this.running = true;
            this.startTime = AnimationUtils.currentAnimationTimeMillis();
            this.post(this.tick);
        }

    }

    @Override
    public void stop() {
        if (this.running) {
            this.running = false;
        }

    }
}
