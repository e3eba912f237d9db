/*
 * Glide request listener for images in ShowFullImageActivity's pager. Both callbacks return false,
 * so Glide goes on to handle the failure or set the loaded drawable on the target itself.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

class FullImageLoadListener implements com.bumptech.glide.request.RequestListener<Drawable> {

    final ShowFullImageActivity.ImagePagerAdapter adapter;

     FullImageLoadListener(ShowFullImageActivity.ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed( com.bumptech.glide.load.engine.GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
        // False reports the failure as unhandled, leaving Glide's own error handling in place.
        return false;
    }

    @Override
    public boolean onResourceReady( Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        // False lets Glide put the drawable on the target as usual.
        return false;
    }
}
