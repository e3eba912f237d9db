/*
 * Receives video events for the frame list screen's native ad; onVideoEnd only calls the base
 * class.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

class FrameVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final FrameListActivity activity;

    FrameVideoCallback(FrameListActivity a) { activity = a; }

    @Override
    public void onVideoEnd() { super.onVideoEnd(); }
}
