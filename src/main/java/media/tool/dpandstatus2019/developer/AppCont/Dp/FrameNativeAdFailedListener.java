/*
 * Listens for the AdMob native ad on the frame list screen. When a load fails, it only logs the
 * error code, and the ad container is left unchanged.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class FrameNativeAdFailedListener extends AdListener {
    final FrameListActivity activity;

    FrameNativeAdFailedListener(FrameListActivity a) {
        activity = a;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
