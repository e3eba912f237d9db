/*
 * Follows the frame screens from a category label to the grid to the full viewer. A label opens
 * FrameListActivity for its set, the grid shows that set's drawables in order, and a tapped frame
 * opens ShowFullImageActivity on the same position. The screens pass the chosen set and position
 * through static fields (CatagroryListActivity.lastIndex, FrameListActivity.frameList,
 * Constants.defaultImage), so the second test sets them itself and builds the screens in that
 * order.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import favorites.FavoriteMedia;
import media.tool.dpandstatus2019.developer.AppCont.Constants;
import media.tool.dpandstatus2019.developer.R;

@RunWith(RobolectricTestRunner.class)
public class FrameListActivityTest {
    /**
     * The interstitial's "no fill" closes the loading dialog 2 s later; a label opens the
     * grid of its set; a frame opens the viewer on that frame.
     */
    @Test
    public void labelOpensItsFramesAndAFrameOpensTheViewer() {
        CatagroryListActivity categories = Robolectric.buildActivity(CatagroryListActivity.class).setup().get();
        // Runs queued main-looper work so the loading dialog is up before the clock moves.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(categories.loadingDialog.isShowing());
        // Moving the clock 2000 ms runs the delayed close that was scheduled after the no-fill
        // answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(categories.loadingDialog.isShowing());
        // text6 is the label under test; its set holds seven frames, k1 to k7.
        categories.findViewById(R.id.text6).performClick();
        Intent frames = shadowOf(categories).getNextStartedActivity();
        assertEquals(FrameListActivity.class.getName(), frames.getComponent().getClassName());

        FrameListActivity list = Robolectric.buildActivity(FrameListActivity.class, frames).setup().get();
        RecyclerView grid = list.findViewById(R.id.frame_grid);
        assertEquals(7, grid.getAdapter().getItemCount());
        int[] set = {R.drawable.k1, R.drawable.k2, R.drawable.k3, R.drawable.k4, R.drawable.k5, R.drawable.k6, R.drawable.k7};
        for (int i = 0; i < set.length; i++) {
            assertEquals(set[i], FrameListActivity.frameList.get(i).getImageId());
        }
        // Position 2 is the third cell, so its image is k3. That same index has to come out as the
        // viewer's current page.
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(2);
        ImageView image = cell.itemView.findViewById(R.id.grid_image);
        assertEquals(R.drawable.k3, shadowOf(image.getDrawable()).getCreatedFromResId());

        cell.itemView.findViewById(R.id.card).performClick();
        Intent viewer = shadowOf(list).getNextStartedActivity();
        assertEquals(ShowFullImageActivity.class.getName(), viewer.getComponent().getClassName());
        ShowFullImageActivity frame = Robolectric.buildActivity(ShowFullImageActivity.class, viewer).setup().get();
        // The tapped position is kept in the static Constants.defaultImage, which the viewer opens
        // on.
        assertEquals(2, Constants.defaultImage);
        assertEquals(2, frame.viewPager.getCurrentItem());
    }

    /** The viewer pages through the same frames, in the same order, as the grid of every set. */
    @Test
    public void everySetMatchesTheViewersSet() {
        // Walks sets 1 to 9: each set is chosen through lastIndex, and creating the grid fills
        // frameList for it.
        for (int index = 1; index <= 9; index++) {
            CatagroryListActivity.lastIndex = index;
            Robolectric.buildActivity(FrameListActivity.class).create();
            // Clears any position left by an earlier step, so the viewer is built from a known
            // start.
            Constants.defaultImage = 0;
            ShowFullImageActivity frame = Robolectric.buildActivity(ShowFullImageActivity.class).create().get();
            // Compared as lists of drawable ids, so the content and order must match rather than
            // object identity.
            assertEquals(ids(frame.imageList), ids(FrameListActivity.frameList));
        }
    }

    /**
     * Maps frames to their drawable ids, keeping the list's order.
     */
    private static List<Integer> ids(List<FavoriteMedia> frames) {
        List<Integer> ids = new ArrayList<>();
        for (FavoriteMedia frame : frames) {
            ids.add(frame.getImageId());
        }
        return ids;
    }
}
