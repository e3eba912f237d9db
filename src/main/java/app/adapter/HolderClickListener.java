package app.adapter;

import android.view.View;

/**
 * Passes the holder's adapter position, read at click time rather than captured at bind, to the
 * adapter's OnItemSelectListener.
 */
class HolderClickListener implements View.OnClickListener {
    HolderClickListener(final FavoriteToggleAdapter.FavoriteHolder holder,
                        final FavoriteToggleAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onSelect(this.holder.getAdapterPosition());
    }

    final FavoriteToggleAdapter.FavoriteHolder holder;

    final FavoriteToggleAdapter adapter;
}
