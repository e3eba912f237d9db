/*
 * Video lifecycle callback that keeps a StatusListActivity reference but adds no behaviour beyond
 * what the superclass does.
 */
package media.tool.dpandstatus2019.developer.AppCont;

class AdVideoListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final StatusListActivity activity;

    AdVideoListener(StatusListActivity activity) {
        this.activity = activity;
    }

    /**
     * Only calls the superclass.
     */
    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
