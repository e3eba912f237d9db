/*
 * Plain stand-in for the AdMob ad service, not the real SDK: no network, every load answers
 * "no fill".
 */
package com.google.android.gms.ads;

/**
 * Callbacks of an ad load. The stand-in only ever calls onAdFailedToLoad.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
