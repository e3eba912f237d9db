/*
 * Click handler for the favorite icon of one FavoriteToggleAdapter row. It reads the item's
 * favorite flag, flips it between 0 and 1 and swaps the icon to match. It then writes the new
 * value to the adapter's database under the adapter's category and the item id, asks the adapter
 * to rebind the row and shows a short toast. Any flag other than 0 counts as set and is turned to
 * 0.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import media.tool.dpandstatus2019.developer.R;

class FavoriteClickListener implements View.OnClickListener {
    FavoriteClickListener(final FavoriteToggleAdapter adapter, final int position,
                          final FavoriteToggleAdapter.FavoriteHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    // Flips the favorite flag of the item, stores it and refreshes the row
    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View v) {
        String text;
        if (this.adapter.items.get(this.position).getFavorite() == 0) {
            this.holder.image.setImageResource(R.drawable.ic_favorite_toggle_hover);
            this.adapter.items.get(this.position).setFavorite(1);
            this.adapter.favoriteStore
                    .updateFavourite(this.adapter.category,
                            this.adapter.items.get(this.position).getId(),
                            1);
            // Rebinding runs onBindViewHolder, which picks the icon from the flag just stored and
            // fits a new click listener.
            this.adapter.notifyItemChanged(position);
            text = "Added to Favorite";
        } else {
            this.holder.image.setImageResource(R.drawable.ic_favorite_toggle);
            this.adapter.items.get(this.position).setFavorite(0);
            this.adapter.favoriteStore
                    .updateFavourite(this.adapter.category,
                            this.adapter.items.get(this.position).getId(),
                            0);
            this.adapter.notifyItemChanged(position);
            text = "Removed from Favorite";
        }
        // For example, a flag of 0 ends with the filled icon, value 1 stored and the text "Added
        // to Favorite". The activity serves as the toast's context.
        Toast.makeText(this.adapter.context, text, Toast.LENGTH_SHORT).show();
    }

    final FavoriteToggleAdapter adapter;

    /**
     * Captured at bind time, so it is the row's position as of that bind.
     */
    final int position;

    final FavoriteToggleAdapter.FavoriteHolder holder;
}
