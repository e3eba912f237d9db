/*
 * Logs each AdMob load failure with its error code for FavoritesFragment. The stored fragment is
 * not read by this class.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class FavoritesAdListener extends AdListener {
    final FavoritesFragment fragment;
    FavoritesAdListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onAdFailedToLoad(int i) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }
}
