/*
 * Glide listener for ImageAdapter requests that leaves every outcome to Glide. Both callbacks
 * return false, so the loaded drawable or the error drawable is set on the view as usual.
 */
package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageRequestListener implements RequestListener<Drawable> {
    ImageRequestListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The exception is neither logged nor shown.
     */
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    final ImageAdapter adapter;
}
