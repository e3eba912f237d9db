/*
 * Checks the status database helper against the bundled asset. Preparing must copy the asset file
 * only when it is missing, even when the database folder itself is gone. Category counts,
 * favourite filtering and per-category favourite lists must all follow the favourite flag on each
 * status.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import models.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the status screens rest on, over the asset's "love" group (statuses 1-3, 4-5, 6-8).
 */
@RunWith(RobolectricTestRunner.class)
public class DpStatusDatabaseTest {
    /**
     * Renders categories as "id:count" pairs separated by spaces, such as "1:3 2:2 3:3", so a
     * whole list compares as one string. An empty list gives "".
     */
    static String counts(ArrayList<Category> categories) {
        StringBuilder sb = new StringBuilder();
        for (Category category : categories)
            sb.append(category.getId()).append(':').append(category.getCount()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void copiesTheAssetOnlyWhenAbsentIntoTheHelpersFolder() {
        Context app = RuntimeEnvironment.getApplication();
        File file = app.getDatabasePath("dpstatus.db");
        // delete removes a folder only while it is empty. The assertion confirms it is gone, so
        // prepareDatabase must recreate the folder as well as the file.
        file.getParentFile().delete();
        assertFalse(file.getParentFile().exists());

        DpStatusDatabase database = new DpStatusDatabase(app);
        database.prepareDatabase();
        assertTrue(file.exists());
        // Love has 3 categories and life has 2, which makes 5 in all.
        assertEquals(5, database.getCategories("love_categories", "love_statuses").size()
                + database.getCategories("life_categories", "life_statuses").size());

        // Status 4 is the first of category 2. A second prepareDatabase must keep the existing
        // file, so the mark survives and category 2 counts 1 favourite.
        database.updateFavourite("love_statuses", 4, 1);
        new DpStatusDatabase(app).prepareDatabase();
        assertEquals(1, new DpStatusDatabase(app).countFavourites("love_statuses", 2));
    }

    @Test
    public void countsStatusesAndFiltersFavourites() {
        DpStatusDatabase database = new DpStatusDatabase(RuntimeEnvironment.getApplication());
        database.prepareDatabase();
        assertEquals("1:3 2:2 3:3", counts(database.getCategories("love_categories", "love_statuses")));
        // Fresh data holds no favourites, so no category qualifies and counts gives an empty
        // string.
        assertEquals("", counts(database.getCategoriesWithFavourites("love_categories", "love_statuses")));

        // Statuses 6 and 8 belong to category 3. Status 2 is set and then cleared, so category 1
        // drops out and category 3 remains with a count of 2, its favourites rather than its 3
        // statuses.
        database.updateFavourite("love_statuses", 6, 1);
        database.updateFavourite("love_statuses", 8, 1);
        database.updateFavourite("love_statuses", 2, 1);
        database.updateFavourite("love_statuses", 2, 0);
        assertEquals("3:2", counts(database.getCategoriesWithFavourites("love_categories", "love_statuses")));
        // Category 3's favourites come back as status 6 then status 8, so index 1 is 8.
        assertEquals(8, database.getFavouriteStatuses(3, "love_statuses").get(1).getId());
        assertEquals(0, database.getFavouriteStatuses(1, "love_statuses").size());
        // getStatuses still returns all three statuses of category 3, whether favourite or not.
        assertEquals(3, database.getStatuses(3, "love_statuses").size());
    }
}
