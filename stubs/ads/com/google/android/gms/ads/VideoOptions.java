/*
 * Plain stand-in for the AdMob ad service, not the real SDK: no network, every load answers
 * "no fill".
 */
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
