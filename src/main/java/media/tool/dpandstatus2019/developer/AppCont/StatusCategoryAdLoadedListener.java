/*
 * Video lifecycle callbacks for the status categories screen's native ad; only the end-of-video
 * event is overridden, and it just defers to the base class.
 */
package media.tool.dpandstatus2019.developer.AppCont;

class StatusCategoryAdLoadedListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {

    final StatusCategoriesActivity activity;

         StatusCategoryAdLoadedListener(StatusCategoriesActivity activity){
      super();
        this.activity = activity;
    }
        @Override
        public void onVideoEnd() {
            super.onVideoEnd();
        }
    }
