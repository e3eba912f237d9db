package app.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

import engine.LoadException;
import request.LoadListener;
import target.LoadTarget;

/**
 * This listener acts on neither outcome. Both callbacks only return false.
 */
class ImageRequestListener implements LoadListener<Drawable> {
    ImageRequestListener(ImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(LoadException e, Object model, LoadTarget<Drawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, LoadTarget<Drawable> target,
                                   DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    final ImageAdapter adapter;
}
