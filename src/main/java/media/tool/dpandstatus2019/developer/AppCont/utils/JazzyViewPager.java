package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;

/**
 * ViewPager that animates the two pages in view with the chosen TransitionEffect. Adapters
 * register each page with setObjectForPosition so the pager can find the pages by position.
 */
public class JazzyViewPager extends ViewPager {
    /**
     * Colour of the AnimatedOutlineView outline.
     */
    public static int outlineColor = Color.WHITE;

    private TransitionEffect effect = TransitionEffect.Standard;
    private final HashMap<Integer, Object> objects = new HashMap<Integer, Object>();

    public enum TransitionEffect {
        Standard, Tablet, CubeIn, CubeOut, FlipVertical, FlipHorizontal, Stack, ZoomIn, ZoomOut,
        RotateUp, RotateDown, Accordion
    }

    public JazzyViewPager(Context context) {
        super(context);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public void setObjectForPosition(Object obj, int position) {
        this.objects.put(position, obj);
    }

    /**
     * The child view whose page object was registered for this position, or null.
     */
    public View findViewFromObject(int position) {
        Object obj = this.objects.get(position);
        PagerAdapter adapter = this.getAdapter();
        if (obj == null || adapter == null) {
            return null;
        }
        for (int i = 0; i < this.getChildCount(); i++) {
            View child = this.getChildAt(i);
            if (adapter.isViewFromObject(child, obj)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Page `position` is leaving to the left and page position + 1 coming in, offset (0..1) of the
     * way. Both pages are put back to rest first, so a page keeps no transform from an earlier
     * scroll.
     */
    @Override
    protected void onPageScrolled(int position, float offset, int offsetPixels) {
        View left = this.findViewFromObject(position);
        View right = this.findViewFromObject(position + 1);
        this.reset(left);
        this.reset(right);
        float width = this.getWidth();
        float height = this.getHeight();
        // Translation that keeps a page where it was before the scroll moved it.
        float pinLeft = offsetPixels;
        float pinRight = offsetPixels - width - this.getPageMargin();
        switch (TransitionSwitchMap.effectCases[this.effect.ordinal()]) {
        case 1: // Stack: the incoming page waits in place, growing, while the other slides off
            if (right != null) {
                right.setTranslationX(pinRight);
                right.setScaleX(0.5F + 0.5F * offset);
                right.setScaleY(0.5F + 0.5F * offset);
            }
            break;
        case 2: // ZoomOut: the leaving page grows, the incoming one shrinks to size
            this.scale(left, 1.0F + 0.5F * offset);
            this.scale(right, 1.5F - 0.5F * offset);
            break;
        case 3: // Tablet
            this.rotateY(left, width / 2, 30.0F * offset);
            this.rotateY(right, width / 2, -30.0F * (1.0F - offset));
            break;
        case 4: // CubeIn: the pages turn on their outer edges
            this.rotateY(left, 0, -90.0F * offset);
            this.rotateY(right, width, 90.0F * (1.0F - offset));
            break;
        case 5: // CubeOut: the pages turn on the shared edge
            this.rotateY(left, width, 90.0F * offset);
            this.rotateY(right, 0, -90.0F * (1.0F - offset));
            break;
        case 6: // FlipVertical
        case 7: // FlipHorizontal: both pages stay centred; the front one shows until half way
            boolean vertical = this.effect == TransitionEffect.FlipVertical;
            if (left != null) {
                left.setTranslationX(pinLeft);
                left.setAlpha(offset < 0.5F ? 1.0F : 0.0F);
                if (vertical) left.setRotationX(180.0F * offset); else left.setRotationY(180.0F * offset);
            }
            if (right != null) {
                right.setTranslationX(pinRight);
                right.setAlpha(offset < 0.5F ? 0.0F : 1.0F);
                if (vertical) right.setRotationX(-180.0F * (1.0F - offset)); else right.setRotationY(-180.0F * (1.0F - offset));
            }
            break;
        case 8: // ZoomIn: the leaving page shrinks, the incoming one grows to size
            this.scale(left, 1.0F - 0.5F * offset);
            this.scale(right, 0.5F + 0.5F * offset);
            break;
        case 9: // RotateUp: the pages swing about their top centre
            this.rotate(left, width / 2, 0, 15.0F * offset);
            this.rotate(right, width / 2, 0, -15.0F * (1.0F - offset));
            break;
        case 10: // RotateDown: the pages swing about their bottom centre
            this.rotate(left, width / 2, height, -15.0F * offset);
            this.rotate(right, width / 2, height, 15.0F * (1.0F - offset));
            break;
        case 11: // Accordion: the leaving page folds to its right edge, the incoming one unfolds
            if (left != null) {
                left.setPivotX(width);
                left.setScaleX(1.0F - offset);
            }
            if (right != null) {
                right.setPivotX(0);
                right.setScaleX(offset);
            }
            break;
        default: // Standard: the pages just slide
            break;
        }
        super.onPageScrolled(position, offset, offsetPixels);
    }

    private void reset(View page) {
        if (page != null) {
            page.setTranslationX(0);
            page.setRotation(0);
            page.setRotationX(0);
            page.setRotationY(0);
            page.setScaleX(1.0F);
            page.setScaleY(1.0F);
            page.setAlpha(1.0F);
            page.setPivotX(page.getWidth() / 2.0F);
            page.setPivotY(page.getHeight() / 2.0F);
        }
    }

    private void scale(View page, float scale) {
        if (page != null) {
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }

    private void rotateY(View page, float pivotX, float degrees) {
        if (page != null) {
            page.setPivotX(pivotX);
            page.setRotationY(degrees);
        }
    }

    private void rotate(View page, float pivotX, float pivotY, float degrees) {
        if (page != null) {
            page.setPivotX(pivotX);
            page.setPivotY(pivotY);
            page.setRotation(degrees);
        }
    }
}
