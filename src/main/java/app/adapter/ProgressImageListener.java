/*
 * Glide listener for one ProgressImageAdapter row that hides the row's spinner when the image load
 * succeeds or fails. It returns false each time, so Glide still applies the drawable or the error
 * image to the view.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ProgressImageListener implements RequestListener<Drawable> {
    ProgressImageListener(final ProgressImageAdapter adapter, final ProgressImageAdapter.ProgressImageHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public boolean onResourceReady(final Drawable resource,
                                   final Object model,
                                   final Target<Drawable> target,
                                   final DataSource dataSource,
                                   final boolean isFirstResource) {
        // The bar also stops taking layout space.
        this.holder.progress.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException e,
                                final Object model,
                                final Target<Drawable> target,
                                final boolean isFirstResource) {
        // Failure also hides the spinner, so the error drawable is not covered.
        this.holder.progress.setVisibility(View.GONE);
        return false;
    }

    final ProgressImageAdapter adapter;

    /**
     * Holder of the row that started the request, set at bind.
     */
    final ProgressImageAdapter.ProgressImageHolder holder;
}
