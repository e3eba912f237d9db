/*
 * Runs MainActivity against the server from OnlineServerTestBase and checks its three tabs: tab 0
 * lists latest images, tab 1 trending and tab 2 categories. The latest and trending tabs fill the
 * static ApiEndpoints.latestImages and popularImages. The first test walks from categories to a
 * category's images, switches tabs, then uses the share, refresh and exit paths. The second swaps
 * in a server that sends multi-line JSON, and the third stops the server to check failure
 * handling.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity's tabs against the stub server, a category's images, the menu and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends OnlineServerTestBase {
    /**
     * Takes the fragment for a tab from the pager adapter and finds a list in its view. The
     * fragment's view must already exist, or getView() returns null.
     */
    RecyclerView tabList(MainActivity activity, int tab, int id) {
        return ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(tab).getView().findViewById(id);
    }

    @Test
    public void tabsListTheServersItemsAndACategoryOpensItsImages() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Opens on Categories (tab 2), with Trending (tab 1) beside it.
        RecyclerView categories = tabList(activity, 2, R.id.recyclerView_categories);
        // Three categories and eight popular images mean that both requests have answered.
        waitFor(() -> categories.getChildCount() == 3 && ApiEndpoints.popularImages.size() == 8);
        // Popular ids come in the server's order, the same order FullscreenActivityTest checks
        // before a like changes it.
        assertEquals(List.of("1", "7", "3", "2", "5", "4", "6", "8"), ids(ApiEndpoints.popularImages));
        assertEquals(8, tabList(activity, 1, R.id.recyclerView_status).getAdapter().getItemCount());
        for (int i = 0; i < 3; i++)
            assertEquals(List.of("Love", "Attitude", "Shapes").get(i),
                    ((TextView) categories.getChildAt(i).findViewById(R.id.title)).getText().toString());

        // Taps the second category, Attitude, whose images are 5 and 6.
        tap(categories, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryImagesActivity.class.getName(), opened.getComponent().getClassName());
        CategoryImagesActivity images = Robolectric.buildActivity(CategoryImagesActivity.class, opened).setup().get();
        waitFor(() -> images.recyclerView.getAdapter() != null);
        assertEquals(List.of("5", "6"), ids(images.imageList));
        assertEquals("Attitude", images.getTitle().toString());

        // Opening on tab 2, the pager has built only tabs 1 and 2. Switching to 0 without
        // animation builds the latest tab, which is why its list is awaited only now.
        activity.viewPager.setCurrentItem(0, false);
        waitFor(() -> ApiEndpoints.latestImages.size() == 8);
        assertEquals(List.of("3", "8", "6", "2", "5", "4", "7", "1"), ids(ApiEndpoints.latestImages));
        assertEquals(8, tabList(activity, 0, R.id.recyclerView_fav).getAdapter().getItemCount());

        // A share target is registered so the plain-text ACTION_SEND resolves to an activity.
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "share.app";
        sharer.activityInfo.name = "share.app.Share";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        shadowOf(activity).clickMenuItem(R.id.share_app);
        // The shared text is the app name followed by a Play Store link for this package.
        assertEquals(activity.getString(R.string.app_name) + " - Install from this link - https://play.google.com/store/apps/details?id="
                + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // Refresh recreates the activity, so the controller ends up holding a new instance.
        shadowOf(activity).clickMenuItem(R.id.refresh);
        waitFor(() -> controller.get() != activity);
        assertNotSame(activity, controller.get());

        // Back shows an AlertDialog, and pressing its positive button makes the activity finish.
        controller.get().onBackPressed();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> controller.get().isFinishing());
    }

    /** A reply on several lines is read whole by the latest and trending tabs. */
    @Test
    public void repliesOnSeveralLinesFillTheTabs() throws Exception {
        server.stop(0);
        // A new server on the port in serverAddress answers every path with the same JSON spread
        // over several lines.
        server = HttpServer.create(new InetSocketAddress(new URL(ApiEndpoints.serverAddress).getPort()), 0);
        server.createContext("/", exchange -> {
            byte[] reply = "{\n  \"status\": \"true\",\n  \"data\": [\n    {\"category_id\": \"4\", \"image\": \"a.png\"}\n  ]\n}\n"
                    .getBytes(StandardCharsets.UTF_8);
            // The length is given up front, so the body is sent with a fixed size.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.viewPager.setCurrentItem(0, false);
        // One entry in each list shows that both tabs parsed the whole multi-line reply.
        waitFor(() -> ApiEndpoints.latestImages.size() == 1 && ApiEndpoints.popularImages.size() == 1);
        assertEquals(List.of("4"), ids(ApiEndpoints.latestImages));
        assertEquals(List.of("4"), ids(ApiEndpoints.popularImages));
    }

    /** With the server down, the latest and trending tabs close their loading dialogs and say so. */
    @Test
    public void aServerThatIsDownClosesTheLoadingDialogsAndSaysSo() throws Exception {
        server.stop(0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.viewPager.setCurrentItem(0, false);
        // Two dialogs, both closed: the latest and trending loading dialogs.
        waitFor(() -> ShadowDialog.getShownDialogs().size() == 2
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertEquals("There is some problem occurs, Please try again", ShadowToast.getTextOfLatestToast());
        // Neither list received any items.
        assertEquals(0, ApiEndpoints.latestImages.size() + ApiEndpoints.popularImages.size());
    }
}
