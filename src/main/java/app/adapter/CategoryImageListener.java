/*
 * Glide listener for a CategoryAdapter row that hides the row's spinner when the image load ends.
 * Both callbacks return false, so Glide still sets the loaded drawable, or the error drawable on
 * failure, into the image view.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class CategoryImageListener implements RequestListener<Drawable> {
    CategoryImageListener(final CategoryAdapter adapter, final CategoryAdapter.CategoryHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(final Drawable resource,
                                   final Object model,
                                   final Target<Drawable> target,
                                   final DataSource dataSource,
                                   final boolean isFirstResource) {
        // The bar takes no space once the image is in.
        this.holder.progress.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException e,
                                final Object model,
                                final Target<Drawable> target,
                                final boolean isFirstResource) {
        // GONE rather than INVISIBLE here as well, so a failed row lays out the same as a loaded
        // one.
        this.holder.progress.setVisibility(View.GONE);
        return false;
    }

    final CategoryAdapter adapter;

    /**
     * The holder is kept, not a position; if the holder was rebound before the callback, its
     * current spinner is the one hidden.
     */
    final CategoryAdapter.CategoryHolder holder;
}
