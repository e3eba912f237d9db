/*
 * Glide callback for one BannerAdapter row. Both outcomes hide that row's spinner, and both return
 * false so Glide still handles the result: it sets the image on success or the error drawable on
 * failure. The listener holds the holder it was made for, not a position, so it acts on whatever
 * that holder shows when the load ends.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class BannerImageListener implements RequestListener<Drawable> {
    BannerImageListener(final BannerAdapter adapter, final BannerAdapter.BannerHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(final Drawable resource,
                                   final Object model,
                                   final Target<Drawable> target,
                                   final DataSource dataSource,
                                   final boolean isFirstResource) {
        // The spinner no longer overlays the banner.
        this.holder.progress.setVisibility(View.GONE);
        // Returning false leaves it to Glide to put the drawable into the target.
        return false;
    }

    @Override
    public boolean onLoadFailed(final GlideException e,
                                final Object model,
                                final Target<Drawable> target,
                                final boolean isFirstResource) {
        // The spinner is hidden on failure too, so it does not stay over the error drawable.
        this.holder.progress.setVisibility(View.GONE);
        return false;
    }

    final BannerAdapter adapter;

    final BannerAdapter.BannerHolder holder;
}
