/*
 * Plain stand-in for the Audience Network ad service, not the real SDK: no network, every load
 * answers "no fill".
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers "no fill": the listener, if any, gets onError on the main looper.
     */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The listener is read when the answer comes, so a destroyed ad answers nobody.
                if (listener != null) {
                    listener.onError(InterstitialAd.this, AdError.NO_FILL);
                }
            }
        });
    }

    /**
     * Releases the ad: its listener gets no further calls.
     */
    public void destroy() {
        listener = null;
    }

    /**
     * No ad is ever loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Does nothing: there is no ad to show.
     */
    public void show() {
    }
}
