/*
 * Eases a fraction with a cubic curve: x maps to (x−1)³+1, so 0 gives 0, 0.5 gives 0.875 and 1
 * gives 1.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.view.animation.Interpolator;

class EaseOutCubicInterpolator implements Interpolator {
    final AnimatedOutlineView view;

    EaseOutCubicInterpolator(AnimatedOutlineView view) {
        this.view = view;
    }

    @Override
    public float getInterpolation(float input) {
        --input;
        return input * input * input + 1.0F;
    }
}
