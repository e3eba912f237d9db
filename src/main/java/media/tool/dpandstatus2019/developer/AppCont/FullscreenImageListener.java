/*
 * Glide request listener for images in FullscreenActivity's pager. Both callbacks return false, so
 * Glide goes on to handle the failure or set the loaded drawable on the target itself.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class FullscreenImageListener implements RequestListener<Drawable> {

    final FullscreenActivity.ImagePagerAdapter adapter;

     FullscreenImageListener(FullscreenActivity.ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed( GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // False reports the failure as unhandled, leaving Glide's own error handling in place.
        return false;
    }

    @Override
    public boolean onResourceReady( Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        // False lets Glide put the drawable on the target as usual.
        return false;
    }
}
