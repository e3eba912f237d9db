/*
 * Listens for the AdMob native ad on the category screen. When a load fails, it only logs the
 * error code, so the ad container keeps whatever it already held.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class CategoryNativeAdFailedListener extends AdListener {
    final CatagroryListActivity activity;

    CategoryNativeAdFailedListener(CatagroryListActivity a) {
        activity = a;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
