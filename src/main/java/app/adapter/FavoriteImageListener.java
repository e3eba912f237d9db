/*
 * Glide listener for a FavoritesAdapter row that hides the row's spinner once the image has loaded
 * or failed. It returns false in both cases, which lets Glide put the drawable or the error image
 * into the view itself.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class FavoriteImageListener implements RequestListener<Drawable> {
    FavoriteImageListener(final FavoritesAdapter adapter, final FavoritesAdapter.FavoritesHolder holder) {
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
        // The bar leaves the layout.
        this.holder.progress.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException e,
                                final Object model,
                                final Target<Drawable> target,
                                final boolean isFirstResource) {
        // Also hidden on failure, where the error drawable shows instead.
        this.holder.progress.setVisibility(View.GONE);
        return false;
    }

    final FavoritesAdapter adapter;

    /**
     * The holder whose spinner this listener controls, fixed when the adapter binds it.
     */
    final FavoritesAdapter.FavoritesHolder holder;
}
