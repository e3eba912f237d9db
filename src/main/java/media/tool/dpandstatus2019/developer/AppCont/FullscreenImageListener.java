package media.tool.dpandstatus2019.developer.AppCont;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * Both callbacks only return false and do nothing else, whether the load fails or finishes.
 */
class FullscreenImageListener implements ua.e_2<Drawable> {

    final FullscreenActivity.ImagePagerAdapter activity;

     FullscreenImageListener(FullscreenActivity.ImagePagerAdapter activity) {
        this.activity = activity;
    }

    @Override
    public boolean a( da.B_2 e, Object model, va.h_2<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean a( Drawable resource, Object model, va.h_2<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        return false;
    }
}
