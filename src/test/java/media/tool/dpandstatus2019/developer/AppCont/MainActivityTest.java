package media.tool.dpandstatus2019.developer.AppCont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.List;

import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 8: MainActivity's tabs against the stub server, a category's images, the menu and exit.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends OnlineServerTestBase {
    RecyclerView tabList(MainActivity activity, int tab, int id) {
        return ((FragmentPagerAdapter) activity.viewPager.getAdapter()).getItem(tab).getView().findViewById(id);
    }

    @Test
    public void tabsListTheServersItemsAndACategoryOpensItsImages() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Opens on Categories (tab 2), with Trending (tab 1) beside it.
        RecyclerView categories = tabList(activity, 2, R.id.recyclerView_categories);
        waitFor(() -> categories.getChildCount() == 3 && ApiEndpoints.cachedStatuses.size() == 8);
        assertEquals(List.of("1", "7", "3", "2", "5", "4", "6", "8"), ids(ApiEndpoints.cachedStatuses));
        assertEquals(8, tabList(activity, 1, R.id.recyclerView_status).getAdapter().getItemCount());
        for (int i = 0; i < 3; i++)
            assertEquals(List.of("Love", "Attitude", "Shapes").get(i),
                    ((TextView) categories.getChildAt(i).findViewById(R.id.title)).getText().toString());

        tap(categories, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryImagesActivity.class.getName(), opened.getComponent().getClassName());
        CategoryImagesActivity images = Robolectric.buildActivity(CategoryImagesActivity.class, opened).setup().get();
        waitFor(() -> images.recyclerView.getAdapter() != null);
        assertEquals(List.of("5", "6"), ids(images.imageList));
        assertEquals("Attitude", images.getTitle().toString());

        activity.viewPager.setCurrentItem(0, false);
        waitFor(() -> ApiEndpoints.allStatuses.size() == 8);
        assertEquals(List.of("3", "8", "6", "2", "5", "4", "7", "1"), ids(ApiEndpoints.allStatuses));
        assertEquals(8, tabList(activity, 0, R.id.recyclerView_fav).getAdapter().getItemCount());

        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "share.app";
        sharer.activityInfo.name = "share.app.Share";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        shadowOf(activity).clickMenuItem(R.id.share_app);
        assertEquals(activity.getString(R.string.app_name) + " - Install from this link - https://play.google.com/store/apps/details?id="
                + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.refresh);
        waitFor(() -> controller.get() != activity);
        assertNotSame(activity, controller.get());

        controller.get().onBackPressed();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> controller.get().isFinishing());
    }
}
