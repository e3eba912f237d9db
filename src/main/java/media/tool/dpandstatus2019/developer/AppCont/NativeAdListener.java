/*
 * Ad load listener for StatusListActivity. Only the failure callback is overridden, and it just
 * logs the error code, so the layout stays unchanged.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.util.Log;

class NativeAdListener extends com.google.android.gms.ads.AdListener {
    final StatusListActivity activity;

    NativeAdListener(StatusListActivity activity) {
        this.activity = activity;
    }

    /**
     * Failures are only logged.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
