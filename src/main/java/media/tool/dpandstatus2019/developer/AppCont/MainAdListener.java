package media.tool.dpandstatus2019.developer.AppCont;

import android.util.Log;
import android.view.View;

import media.tool.dpandstatus2019.developer.R;

/**
 * Shows the fallback banner image on failure and hides it on load, so it never stays up next to a
 * loaded ad.
 */
class MainAdListener extends com.google.android.gms.ads.AdListener {

    final Main_StartActivity activity;

        MainAdListener(Main_StartActivity activity){
        this.activity = activity;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Code to be executed when an ad request fails.
            activity.findViewById(R.id.imageviewbanner).setVisibility(View.VISIBLE);
            // Needs R.id.imageviewbanner in the activity's current layout, because findViewById
            // returns null otherwise.
            Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
        }

        @Override
        public void onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            activity.findViewById(R.id.imageviewbanner).setVisibility(View.GONE);
            super.onAdLoaded();
        }
    }
