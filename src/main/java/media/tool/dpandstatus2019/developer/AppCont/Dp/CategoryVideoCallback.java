/*
 * Receives video events for the category screen's native ad. Its onVideoEnd only calls the base
 * class, so the end of a video changes nothing on screen.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

class CategoryVideoCallback extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final CatagroryListActivity activity;

    CategoryVideoCallback(CatagroryListActivity a) { activity = a; }

    @Override
    public void onVideoEnd() { super.onVideoEnd(); }
}
