/*
 * Ad listener for the status categories screen's native ad. A failed request is only logged, with
 * its error code, under the tag dsityadmobnative; other events keep the base behavior.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.util.Log;

class StatusCategoryAdListener extends com.google.android.gms.ads.AdListener {

    final StatusCategoriesActivity activity;

    StatusCategoryAdListener(StatusCategoriesActivity activity){
        this.activity = activity;
    }
       @Override
        public void onAdFailedToLoad(int errorCode) {
            // Code to be executed when an ad request fails.
            Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
        }
    }
