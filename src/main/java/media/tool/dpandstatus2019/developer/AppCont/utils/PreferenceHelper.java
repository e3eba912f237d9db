package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads the stored page transition of the image and status viewers.
 */
public class PreferenceHelper {
    /**
     * Key of the transition effect, stored as the string of its TransitionEffect index.
     */
    public static final String transitionKey = "transition_effect";

    public static String getPreference(String key, String defaultValue, Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    /**
     * The effect at this index of TransitionEffect.values(); Standard when out of range.
     */
    public static JazzyViewPager.TransitionEffect getTransitionEffect(int index) {
        JazzyViewPager.TransitionEffect[] effects = JazzyViewPager.TransitionEffect.values();
        if (index < 0 || index >= effects.length) {
            return JazzyViewPager.TransitionEffect.Standard;
        }
        return effects[index];
    }
}
