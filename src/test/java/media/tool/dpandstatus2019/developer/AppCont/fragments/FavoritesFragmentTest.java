/*
 * Tests the favourite-frames grid and its full-screen viewer against Robolectric's shadowed
 * storage, wallpaper manager, broadcasts and toasts. In the first test, frames are favourited in
 * the frame viewer and read back from the grid's static list. The test then opens one with a touch
 * tap, unfavourites it, saves it, sets it as wallpaper, shares it and closes it, and after a
 * restart the grid holds one item fewer. The other two tests seed a favourite directly in the
 * database. One checks the viewer when files sit where its folders are expected, the other when
 * the storage permission was never granted. The open helper links grid and viewer: it taps a cell,
 * checks that the intent targets the viewer, and checks that the viewer starts on the tapped
 * position.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;

import media.tool.dpandstatus2019.developer.AppCont.Dp.CatagroryListActivity;
import media.tool.dpandstatus2019.developer.AppCont.Dp.FrameListActivity;
import media.tool.dpandstatus2019.developer.AppCont.Dp.ShowFullImageActivity;
import media.tool.dpandstatus2019.developer.AppCont.Dp.ShowFullImageActivity_ll;
import media.tool.dpandstatus2019.developer.AppCont.Dp.ShowFullImageActivityTest;
import media.tool.dpandstatus2019.developer.AppCont.utils.FavoriteDatabase;
import media.tool.dpandstatus2019.developer.R;

@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {
    /** The frames favourited in the viewer, opened from the grid and acted on. */
    @Test
    public void favouritedFramesOpenAndCanBeUnfavouritedAndSaved() throws Exception {
        // Storage write is granted up front so the save and share paths in the viewers can run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps its roots in a static cache, while each test has its own storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The static lastIndex is set before the frame list is built, and the frame viewer later
        // built without an intent runs against the same value.
        CatagroryListActivity.lastIndex = 3;
        // onItemClick is called directly rather than through a touch, picking item 1 of the frame
        // list.
        Robolectric.buildActivity(FrameListActivity.class).setup().get().onItemClick(1);
        ShowFullImageActivity frames = Robolectric.buildActivity(ShowFullImageActivity.class).setup().get();
        // shareDp is pressed on the starting page and again after moving to page 6. The grid below
        // then lists the later frame, h7, first and h2 second.
        frames.findViewById(R.id.shareDp).performClick();
        ((ViewPager) frames.findViewById(R.id.jazzyPager)).setCurrentItem(6);
        frames.findViewById(R.id.shareDp).performClick();

        ActivityController<FavoritesFragment> grid = Robolectric.buildActivity(FavoritesFragment.class).setup();
        FavoritesFragment favourites = grid.get();
        // favoriteItems is a static list on the grid activity, filled by the time setup returns,
        // and the test reads it directly.
        assertEquals(2, FavoritesFragment.favoriteItems.size());
        assertEquals(R.drawable.h7, FavoritesFragment.favoriteItems.get(0).getImageId());
        assertEquals(R.drawable.h2, FavoritesFragment.favoriteItems.get(1).getImageId());
        // Opens the viewer on cell 1, the h2 frame, which is still a favourite at this point.
        ShowFullImageActivity_ll viewer = open(favourites, 1);

        ImageView favourite = viewer.findViewById(R.id.favorite_button);
        // The filled icon shows while the frame is stored. One click deletes the record keyed by
        // h2's resource id as text and switches to the outline icon.
        assertEquals(R.drawable.ic_action_favorite, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        assertFalse(new FavoriteDatabase(viewer).isFavorite(String.valueOf(R.drawable.h2)));
        assertEquals(R.drawable.ic_action_favorite_new_24px, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        // Download writes exactly one file into the folder named by app_name_create_folder and
        // broadcasts that file's path as the first broadcast intent's data.
        viewer.findViewById(R.id.download_button).performClick();
        assertEquals("Image save sucessfully", ShadowToast.getTextOfLatestToast());
        File folder = new File(Environment.getExternalStorageDirectory(), viewer.getString(R.string.app_name_create_folder));
        assertEquals(1, folder.list().length);
        assertEquals(new File(folder, folder.list()[0]).getPath(),
                shadowOf(viewer).getBroadcastIntents().get(0).getData().getPath());
        // The wallpaper manager's shadow keeps the bitmap it was given for the system flag, so a
        // non-null value proves the button set it.
        viewer.findViewById(R.id.wallpaper_button).performClick();
        assertNotNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // Share writes Image_temp.png into the DP and Status 2019 folder and sends it as a content
        // URI from a FileProvider authority ending in .fileprovider. The checks reuse helpers from
        // the frame viewer's test.
        viewer.findViewById(R.id.share_button).performClick();
        Intent send = ShowFullImageActivityTest.chosen(viewer, Intent.ACTION_SEND);
        ShowFullImageActivityTest.assertContentUri(send.getParcelableExtra(Intent.EXTRA_STREAM), ".fileprovider");
        ShowFullImageActivityTest.assertPng(new File(Environment.getExternalStorageDirectory(), "DP and Status 2019/Image_temp.png"));
        // Back only finishes the viewer. The grid is then run through pause, stop, restart, start
        // and resume, and afterwards it shows only h7.
        viewer.findViewById(R.id.back_button).performClick();
        assertTrue(viewer.isFinishing());
        grid.pause().stop().restart().start().resume();
        assertEquals(1, ((RecyclerView) favourites.findViewById(R.id.favorites_grid)).getAdapter().getItemCount());
    }

    /** When storage can't be written, download and share say so and share nothing. */
    @Test
    public void failedWritesAreToldAndShareNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The favourite is keyed by the n3 drawable id written as text, so the grid opens with
        // that frame at position 0.
        String key = String.valueOf(R.drawable.n3);
        new FavoriteDatabase(RuntimeEnvironment.getApplication()).addFavorite(key, key);
        ShowFullImageActivity_ll viewer = open(Robolectric.buildActivity(FavoritesFragment.class).setup().get(), 0);
        // Plain files are created where the save folder and the share folder should be, so neither
        // folder can be made and both writes fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), viewer.getString(R.string.app_name_create_folder)).createNewFile());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DP and Status 2019").createNewFile());
        for (int button : new int[] {R.id.download_button, R.id.share_button}) {
            // Toasts are reset before each button, so the assertion sees the toast of that click
            // and not one left by the previous button.
            ShadowToast.reset();
            viewer.findViewById(button).performClick();
            assertEquals("There is some problem occurs, Please try again", ShadowToast.getTextOfLatestToast());
        }
        // The failed share must not have started a chooser.
        ShowFullImageActivityTest.assertNothingChosen(viewer);
    }

    /** Without the storage permission the viewer's buttons write and change nothing. */
    @Test
    public void permissionRefusedWritesNothing() {
        // No permission is granted in this test, unlike the other two; the same n3 favourite is
        // seeded and opened.
        String key = String.valueOf(R.drawable.n3);
        new FavoriteDatabase(RuntimeEnvironment.getApplication()).addFavorite(key, key);
        ShowFullImageActivity_ll viewer = open(Robolectric.buildActivity(FavoritesFragment.class).setup().get(), 0);
        // Clicks all four action buttons. Without the permission the favourite must remain, the
        // wallpaper must stay unset and nothing may be written.
        for (int button : new int[] {R.id.favorite_button, R.id.download_button, R.id.wallpaper_button, R.id.share_button}) {
            viewer.findViewById(button).performClick();
        }
        assertTrue(new FavoriteDatabase(viewer).isFavorite(key));
        // The external storage root must stay empty, so not even the app's folder was created.
        assertEquals(0, Environment.getExternalStorageDirectory().list().length);
        assertNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** Taps the grid cell at position and opens the viewer that the tap starts. */
    private static ShowFullImageActivity_ll open(FavoritesFragment favourites, int position) {
        RecyclerView grid = favourites.findViewById(R.id.favorites_grid);
        // findViewHolderForAdapterPosition gives the laid-out cell for position, whose bounds
        // place the touch.
        View cell = grid.findViewHolderForAdapterPosition(position).itemView;
        long now = SystemClock.uptimeMillis();
        // Sends a DOWN and then an UP at the same instant, 5 px inside the cell's top-left corner,
        // in the grid's coordinates.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action, cell.getLeft() + 5, cell.getTop() + 5, 0));
        }
        Intent intent = shadowOf(favourites).getNextStartedActivity();
        assertEquals(ShowFullImageActivity_ll.class.getName(), intent.getComponent().getClassName());
        ShowFullImageActivity_ll viewer = Robolectric.buildActivity(ShowFullImageActivity_ll.class, intent).setup().get();
        // The tapped position travels in the intent, and the viewer's pager must open on it.
        assertEquals(position, ((ViewPager) viewer.findViewById(R.id.pager)).getCurrentItem());
        return viewer;
    }
}
