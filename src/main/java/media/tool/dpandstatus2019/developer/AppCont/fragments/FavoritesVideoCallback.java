package media.tool.dpandstatus2019.developer.AppCont.fragments;

import com.google.android.gms.ads.l_2;

class FavoritesVideoCallback extends l_2.a_2 {
    final FavoritesFragment fragment;
    FavoritesVideoCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Adds nothing to the superclass behaviour.
     */
    @Override
    public void a() {
        super.a();
    }
}
