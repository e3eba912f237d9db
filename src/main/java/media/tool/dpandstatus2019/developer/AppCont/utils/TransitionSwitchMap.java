/*
 * Translates each TransitionEffect constant into a fixed case number from 1 to 11, so a switch can
 * branch on plain ints. effectCases is indexed by the constant's ordinal, so
 * effectCases[Stack.ordinal()] is 1 and effectCases[Accordion.ordinal()] is 11.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

// Switch indices for the transition effects of JazzyViewPager
class TransitionSwitchMap {
    /**
     * Sized to the enum's constant count; any constant not assigned below keeps 0.
     */
    static final int[] effectCases = new int[JazzyViewPager.TransitionEffect.values().length];

    static {
        // Each assignment has its own try, so a constant that throws NoSuchFieldError leaves the
        // other entries filled.
        try {
            effectCases[JazzyViewPager.TransitionEffect.Stack.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            effectCases[JazzyViewPager.TransitionEffect.ZoomOut.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            effectCases[JazzyViewPager.TransitionEffect.Tablet.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        try {
            effectCases[JazzyViewPager.TransitionEffect.CubeIn.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }

        try {
            effectCases[JazzyViewPager.TransitionEffect.CubeOut.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }

        try {
            effectCases[JazzyViewPager.TransitionEffect.FlipVertical.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }

        try {
            effectCases[JazzyViewPager.TransitionEffect.FlipHorizontal.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }

        try {
            effectCases[JazzyViewPager.TransitionEffect.ZoomIn.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }

        try {
            effectCases[JazzyViewPager.TransitionEffect.RotateUp.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }

        try {
            effectCases[JazzyViewPager.TransitionEffect.RotateDown.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }

        try {
            effectCases[JazzyViewPager.TransitionEffect.Accordion.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }

    }
}
