package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

import engine.LoadException;
import request.LoadListener;
import target.LoadTarget;

/**
 * Hides the favorite row's spinner when the load finishes or fails. Both callbacks return false.
 */
class FavoriteImageListener implements LoadListener<Drawable> {
    FavoriteImageListener(final FavoritesAdapter adapter, final FavoritesAdapter.FavoritesHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public boolean onResourceReady(final Drawable resource,
                                   final Object model,
                                   final LoadTarget<Drawable> target,
                                   final DataSource dataSource,
                                   final boolean isFirstResource) {
        // 8 is View.GONE, so the bar leaves the layout.
        this.holder.progress.setVisibility(8);
        return false;
    }

    @Override
    public boolean onLoadFailed(final LoadException e,
                                final Object model,
                                final LoadTarget<Drawable> target,
                                final boolean isFirstResource) {
        // This is hidden on failure as well, so the spinner never outlasts the load.
        this.holder.progress.setVisibility(8);
        return false;
    }

    final FavoritesAdapter adapter;

    final FavoritesAdapter.FavoritesHolder holder;
}
