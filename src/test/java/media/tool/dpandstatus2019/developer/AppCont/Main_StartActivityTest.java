/*
 * Builds the home activity with Robolectric in stages, so the banner image can be checked both
 * before and after the activity starts. It is hidden right after create, and becomes visible once
 * the activity is started, resumed, made visible and the main looper has run its queued work. The
 * test then clicks the three home sections in turn. Each click must start the screen paired with
 * it, as read from the shadow activity's queue of started intents.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import media.tool.dpandstatus2019.developer.AppCont.Dp.CatagroryListActivity;
import media.tool.dpandstatus2019.developer.AppCont.fragments.FavoritesFragment;
import media.tool.dpandstatus2019.developer.AppCont.fragments.StatusFragment;
import media.tool.dpandstatus2019.developer.R;

@RunWith(RobolectricTestRunner.class)
public class Main_StartActivityTest {
    /** Each section opens its screen; the ad's "no fill" shows the banner image. */
    @Test
    public void sectionsOpenTheirScreensAndBannerReplacesTheAd() {
        ActivityController<Main_StartActivity> controller =
                Robolectric.buildActivity(Main_StartActivity.class).create();
        Main_StartActivity home = controller.get();
        View banner = home.findViewById(R.id.imageviewbanner);
        assertEquals(View.GONE, banner.getVisibility());
        controller.start().resume().visible();
        // Runs the tasks waiting on the main looper before the banner's visibility is read a
        // second time.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // sections and screens are parallel arrays: the click at index i must start screens[i], so
        // index 1, home_favorites, must start FavoritesFragment.
        int[] sections = {R.id.home_dp_frames, R.id.home_favorites, R.id.home_status};
        Class<?>[] screens = {CatagroryListActivity.class, FavoritesFragment.class, StatusFragment.class};
        for (int i = 0; i < sections.length; i++) {
            home.findViewById(sections[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own click started.
            assertEquals(screens[i].getName(),
                    shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
