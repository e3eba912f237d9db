/*
 * Builds a JazzyViewPager on a live activity with three plain view pages and selects the CubeOut
 * effect. It lays the pager out at 480 by 800 and fake-drags it a quarter of a page, checking the
 * rotation and pivot the effect gives both pages in view. It then drags back and checks the first
 * page is flat again.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JazzyViewPagerTest {
    @Test
    public void cubeOutTurnsBothPagesInViewAndRestsThemWhenSettled() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        JazzyViewPager pager = new JazzyViewPager(context);
        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                // Registers the page under its position, which findViewFromObject and destroyItem
                // look up later.
                pager.setObjectForPosition(page, position);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(pager.findViewFromObject(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // The pager fills in pages only once attached to a window.
        context.setContentView(pager);
        // Exact specs give the pager a width of 480 px, the scale for the drag offset and the
        // pivots checked below.
        int exactly = View.MeasureSpec.EXACTLY;
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(800, exactly));
        pager.layout(0, 0, 480, 800);

        pager.beginFakeDrag();
        pager.fakeDragBy(-120); // a quarter of the way to page 1
        // Both pages come from the position registry filled in instantiateItem.
        View first = pager.findViewFromObject(0);
        View second = pager.findViewFromObject(1);
        // 22.5 and -67.5 are a quarter and three quarters of 90 degrees. The outgoing page turns
        // about its right edge (pivot 480) and the incoming page about its left edge (pivot 0).
        assertEquals(22.5F, first.getRotationY(), 0.5F);
        assertEquals(480F, first.getPivotX(), 0.01F);
        assertEquals(-67.5F, second.getRotationY(), 0.5F);
        assertEquals(0F, second.getPivotX(), 0.01F);

        // Dragging back by the same 120 px returns the offset to 0, where the first page's
        // rotation must be 0 again.
        pager.fakeDragBy(120);
        assertEquals(0F, first.getRotationY(), 0.01F);
    }
}
