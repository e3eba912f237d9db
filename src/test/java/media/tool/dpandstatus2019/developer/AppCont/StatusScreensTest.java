/*
 * Walks the status section one screen at a time. Each step taps a list row, takes the intent that
 * tap queued on the current activity, checks that it names the expected activity, and builds that
 * activity from it. The first test goes from groups to categories to statuses, including the
 * storage-permission request that blocks the first tap, and stores a favourite from a status row.
 * The second test marks statuses favourite in the database first, then follows the favourites
 * screens down to the reader. Row text is read from the views the layout manager has laid out, so
 * only rows on screen can be checked.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import media.tool.dpandstatus2019.developer.AppCont.fragments.StatusFragment;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;
import models.FavoriteItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Status groups -> categories -> statuses, and the favourites path, on the asset data
 * (love: Sweet Words 3, Missing You 2, Together 3 statuses; life: 2 categories).
 */
@RunWith(RobolectricTestRunner.class)
public class StatusScreensTest {
    /**
     * Fails at once if the intent targets a different activity, then runs the full lifecycle with
     * setup() before returning the screen.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Every screen used here keeps its list under recyclerview_status, so one lookup serves them
     * all.
     */
    static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.recyclerview_status);
    }

    static String row(RecyclerView list, int position, int id) {
        // findViewByPosition returns null for a row that is not laid out, so position must be on
        // screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Taps through the shared touch helper and returns the intent the tap started, or null when
     * nothing was started.
     */
    static Intent tapRow(Activity screen, int position) {
        OnlineServerTestBase.tap(list(screen), position);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void groupsShowCountsCategoriesListStatusesAndToggleIsStored() {
        StatusFragment home = Robolectric.buildActivity(StatusFragment.class).setup().get();
        assertEquals("1. Love", row(list(home), 0, R.id.title));
        // Row subtitles count categories per group: love has 3 and life has 2.
        assertEquals("3 Categories", row(list(home), 0, R.id.status));
        assertEquals("2 Categories", row(list(home), 1, R.id.status));
        // Without storage permission the first tap only raises the permission request, and no
        // categories screen is started after it.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, tapRow(home, 0).getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Once the permission is granted, the same tap opens the categories screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        StatusCategoriesActivity categories = open(StatusCategoriesActivity.class, tapRow(home, 0));
        assertEquals(3, list(categories).getAdapter().getItemCount());
        assertEquals("2. Missing You", row(list(categories), 1, R.id.title));
        // In the categories list the subtitle counts statuses instead, and Missing You holds 2.
        assertEquals("2 Status", row(list(categories), 1, R.id.status));

        StatusListActivity statuses = open(StatusListActivity.class, tapRow(categories, 1));
        assertEquals(2, list(statuses).getAdapter().getItemCount());
        assertEquals("1. The clock moves slowly when you are away.", row(list(statuses), 0, R.id.name));
        // Clicks the heart on the second row, not the row itself. That row is the second status of
        // Missing You, id 5 in the asset.
        list(statuses).getLayoutManager().findViewByPosition(1).findViewById(R.id.favorite_image).performClick();
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        // Reads back through a new database helper to show the toggle was written to storage and
        // not only shown on screen.
        ArrayList<FavoriteItem> stored = new DpStatusDatabase(statuses).getFavouriteStatuses(2, "love_statuses");
        assertEquals(1, stored.size());
        assertEquals("Counting the days until we meet again.", stored.get(0).getText());
    }

    @Test
    public void favouritesListOnlyCategoriesAndStatusesMarkedFavourite() {
        DpStatusDatabase database = new DpStatusDatabase(RuntimeEnvironment.getApplication());
        database.prepareDatabase();
        // Status 2 lies in Sweet Words and status 7 in Together (ids 6 to 8), marked before the
        // home screen opens so the favourites screens find them when they first load.
        database.updateFavourite("love_statuses", 2, 1);
        database.updateFavourite("love_statuses", 7, 1);
        StatusFragment home = Robolectric.buildActivity(StatusFragment.class).setup().get();
        home.findViewById(R.id.status_favorites).performClick();
        StatusFavoritesActivity groups = open(StatusFavoritesActivity.class, shadowOf(home).getNextStartedActivity());

        SFavoriteCategoriesActivity categories = open(SFavoriteCategoriesActivity.class, tapRow(groups, 0));
        // Only categories holding a favourite are listed, so Missing You is left out and Together
        // is numbered 2.
        assertEquals(2, list(categories).getAdapter().getItemCount());
        assertEquals("1. Sweet Words", row(list(categories), 0, R.id.title));
        assertEquals("2. Together", row(list(categories), 1, R.id.title));
        // Here the count covers favourites only: one of Together's three statuses is marked.
        assertEquals("1 Status", row(list(categories), 1, R.id.status));

        SFavoriteListActivity favourites = open(SFavoriteListActivity.class, tapRow(categories, 1));
        assertEquals(1, list(favourites).getAdapter().getItemCount());
        // Status 7 is the second of Together's statuses, yet it is numbered 1, because the list
        // numbers only the favourites it shows.
        assertEquals("1. We are a team on every road.", row(list(favourites), 0, R.id.name));
        // On this screen a click on the row view itself opens the reader, without a touch on the
        // list.
        list(favourites).getLayoutManager().findViewByPosition(0).performClick();
        StatusFullscreenActivity reader = open(StatusFullscreenActivity.class, shadowOf(favourites).getNextStartedActivity());
        // The reader gets only the category's favourite statuses, one here, and uses the category
        // name as its bar title.
        assertEquals(1, reader.statusList.size());
        assertEquals("Together", reader.getSupportActionBar().getTitle());
    }
}
