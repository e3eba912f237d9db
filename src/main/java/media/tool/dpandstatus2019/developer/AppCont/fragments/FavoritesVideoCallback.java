/*
 * Video lifecycle callback for FavoritesFragment. onVideoEnd only calls the base method, and the
 * stored fragment is not read.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import com.google.android.gms.ads.VideoController;

class FavoritesVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final FavoritesFragment fragment;
    FavoritesVideoCallback(FavoritesFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
