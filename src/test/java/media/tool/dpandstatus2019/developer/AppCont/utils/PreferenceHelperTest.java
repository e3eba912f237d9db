/*
 * Checks how a stored transition index becomes a JazzyViewPager effect. With nothing stored, the
 * caller's default string decides the effect. A stored value overrides any default, and indices
 * outside the mapped range fall back to Standard.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import media.tool.dpandstatus2019.developer.AppCont.utils.JazzyViewPager.TransitionEffect;

/**
 * The viewers read the effect as PreferenceHelper.getTransitionEffect(parseInt(getPreference(
 * transitionKey, default))): "3" is the image viewers' default, "11" the status reader's.
 */
@RunWith(RobolectricTestRunner.class)
public class PreferenceHelperTest {
    private TransitionEffect read(String def, Context context) {
        // The preference string, or def when none is stored, is parsed to an int and then mapped
        // to an effect.
        return PreferenceHelper.getTransitionEffect(Integer.parseInt(
                PreferenceHelper.getPreference(PreferenceHelper.transitionKey, def, context)));
    }

    @Test
    public void storedIndexMapsToEffectAndOutOfRangeIsStandard() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(TransitionEffect.CubeOut, this.read("3", context));
        assertEquals(TransitionEffect.Accordion, this.read("11", context));
        // commit writes synchronously, so the next read sees "6" and ignores the default "3".
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PreferenceHelper.transitionKey, "6").commit();
        assertEquals(TransitionEffect.Stack, this.read("3", context));
        // Both 12 and -1 lie outside the mapped range and give Standard.
        assertEquals(TransitionEffect.Standard, PreferenceHelper.getTransitionEffect(12));
        assertEquals(TransitionEffect.Standard, PreferenceHelper.getTransitionEffect(-1));
    }
}
