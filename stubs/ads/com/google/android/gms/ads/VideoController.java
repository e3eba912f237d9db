/*
 * Plain stand-in for the AdMob ad service, not the real SDK: no network, every load answers
 * "no fill".
 */
package com.google.android.gms.ads;

public class VideoController {
    /**
     * No video ever plays, so the callbacks are never called.
     */
    public void setVideoLifecycleCallbacks(VideoController.VideoLifecycleCallbacks callbacks) {
    }

    public boolean hasVideoContent() {
        return false;
    }

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
