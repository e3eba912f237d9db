/*
 * Plain stand-in for the AdMob ad service, not the real SDK: no network, every load answers
 * "no fill".
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
