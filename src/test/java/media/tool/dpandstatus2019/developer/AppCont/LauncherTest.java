/*
 * Asks the package manager for every activity in this package that answers MAIN with the LAUNCHER
 * category, builds each through setup, and checks that none is finishing afterwards. The sorted
 * simple names must be exactly MainActivity and Main_StartActivity, so adding or dropping a
 * launcher entry fails the test.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts each launcher activity the manifest declares, as the host would.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void bothLauncherActivitiesStart() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> started = new ArrayList<>();
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0)) {
            // asSubclass makes a declared name that is not an Activity fail at once with
            // ClassCastException.
            Class<? extends Activity> type =
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // Each activity gets its own copy of the launcher intent.
            Activity activity = Robolectric.buildActivity(type, new Intent(launcher)).setup().get();
            assertFalse(activity.isFinishing());
            started.add(type.getSimpleName());
        }
        // Sorted by natural order, so the check does not depend on the order the query returns.
        started.sort(null);
        assertEquals(List.of("MainActivity", "Main_StartActivity"), started);
    }
}
