/*
 * Runs one frame of the 500 ms outline fade. Alpha is the ease-out of the remaining fraction, so
 * at 250 ms it is 0.875. The frame reposts itself every 16 ms until time is up, then sets alpha to
 * 0 and stops the view.
 */
package media.tool.dpandstatus2019.developer.AppCont.utils;

import android.view.animation.AnimationUtils;

class OutlineAnimationTicker implements Runnable {
    final AnimatedOutlineView view;

    OutlineAnimationTicker(AnimatedOutlineView view) {
        this.view = view;
    }

    @Override
    public void run() {
        long elapsedTime = AnimationUtils.currentAnimationTimeMillis() - this.view.startTime;
        if (elapsedTime >= 500L) {
            this.view.outlineAlpha = 0.0F;
            this.view.invalidate();
            this.view.stop();
        } else {
            float normalizedTime = elapsedTime / 500.0F;
            this.view.outlineAlpha = this.view.interpolator.getInterpolation(1.0F - normalizedTime);
            this.view.invalidate();
            this.view.postDelayed(this.view.tick, 16L);
        }

    }
}
