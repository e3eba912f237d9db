/*
 * Video lifecycle callbacks for the start screen's native ad; only the end-of-video event is
 * overridden, and it just defers to the base class.
 */
package media.tool.dpandstatus2019.developer.AppCont;

class MainAdLoadedListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final Main_StartActivity activity;

    MainAdLoadedListener(Main_StartActivity activity) {
        this.activity = activity;
    }

        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }
