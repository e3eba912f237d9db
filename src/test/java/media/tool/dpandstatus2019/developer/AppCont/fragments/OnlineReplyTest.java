/*
 * Feeds one refused server reply straight into the result handlers of three loaders, without any
 * network, and checks that none of them adds items. Two of the handlers read the reply from their
 * response field and are called with onPostExecute(null). The third gets the reply as its
 * argument. The static image lists are cleared first, so the sum of their sizes must be zero.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A reply whose status is not "true" adds nothing, whatever data it carries.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineReplyTest {
    /**
     * A well-formed data array with one category, carried under a status of "false", so only the
     * status check can keep it out. The text ends with a carriage return.
     */
    static final String REFUSED = "{\"status\":\"false\",\"data\":[{\"category_id\":\"1\",\"category_name\":\"Love\",\"image\":\"a.png\"}]}\r";

    @Test
    public void aReplyWhoseStatusIsNotTrueAddsNothing() {
        ApiEndpoints.latestImages.clear();
        ApiEndpoints.popularImages.clear();
        // The inner task classes need an enclosing fragment instance, hence the outer.new form.
        // The tasks are never executed; only their result step is called.
        FavoritesCategoriesFragment.CategoriesLoadTask latest = new FavoritesCategoriesFragment().new CategoriesLoadTask();
        latest.response = REFUSED;
        latest.onPostExecute(null);
        StatusGridFragment.StatusCategoriesLoadTask popular = new StatusGridFragment().new StatusCategoriesLoadTask();
        popular.response = REFUSED;
        popular.onPostExecute(null);
        CategoriesFragment categories = new CategoriesFragment();
        categories.new CategoryListTask().onPostExecute(REFUSED);
        assertEquals(0, ApiEndpoints.latestImages.size() + ApiEndpoints.popularImages.size());
        assertTrue(categories.categories.isEmpty());
    }
}
