/*
 * Forwards a card tap to the GridAdapter's OnItemClickListener, with the position fixed when the
 * card was bound.
 */
package app.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    ItemClickListener(final GridAdapter host, final int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.host.listener.onItemClick(this.position);
    }

    final GridAdapter host;

    final int position;
}
