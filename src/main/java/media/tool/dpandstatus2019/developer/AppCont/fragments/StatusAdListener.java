/*
 * Logs each AdMob load failure with its error code for StatusFragment. The stored fragment is not
 * read by this class.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class StatusAdListener extends AdListener {
    final StatusFragment fragment;
    StatusAdListener(StatusFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAdFailedToLoad(int i) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }
}
