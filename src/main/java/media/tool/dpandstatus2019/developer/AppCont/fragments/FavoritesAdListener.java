package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.util.Log;

import com.google.android.gms.ads.b_2;

class FavoritesAdListener extends b_2 {
    final FavoritesFragment fragment;
    FavoritesAdListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Only logs the received integer code. No retry or fallback follows.
     */
    @Override
    public void a(int i) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + i);
    }
}
