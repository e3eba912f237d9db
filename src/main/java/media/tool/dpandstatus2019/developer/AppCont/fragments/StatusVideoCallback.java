/*
 * Video lifecycle callback for StatusFragment. onVideoEnd only calls the base method, and the
 * fragment field is unused here.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import com.google.android.gms.ads.VideoController;

class StatusVideoCallback extends VideoController.VideoLifecycleCallbacks {
    final StatusFragment fragment;
    StatusVideoCallback(StatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
