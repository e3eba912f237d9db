/*
 * Shows FavoriteItem texts as numbered rows in the item_favorite layout, each with a heart icon
 * that reflects and toggles the item's favorite flag. Binding picks the icon from the flag and
 * gives the icon a FavoriteClickListener. That listener writes changes through the
 * DpStatusDatabase this adapter opens on construction, keyed by the category passed in. A tap
 * elsewhere on the row goes through HolderClickListener to the OnItemSelectListener, so
 * setListener must be called before a row is tapped.
 */
package app.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;
import media.tool.dpandstatus2019.developer.R;
import models.FavoriteItem;

public class FavoriteToggleAdapter extends RecyclerView.Adapter<FavoriteToggleAdapter.FavoriteHolder> {
    public FavoriteToggleAdapter(FragmentActivity activity, ArrayList<FavoriteItem> items, String category) {
        this.context = activity;
        this.items = items;
        this.category = category;
        // One database helper per adapter, built from the activity and shared by every row's click
        // listener.
        this.favoriteStore = new DpStatusDatabase(activity);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FavoriteToggleAdapter.FavoriteHolder holder, final int position) {
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(position + 1));
        sb.append(". ");
        // For example, position 0 with the text Hello shows "1. Hello".
        sb.append(items.get(position).getText());
        holder.title.setText(sb.toString());
        ImageView icon;
        int iconRes;
        // A flag of 0 shows the outline icon; any other value shows the filled one.
        if (items.get(position).getFavorite() == 0) {
            icon = holder.image;
            iconRes = R.drawable.ic_favorite_toggle;
        } else {
            icon = holder.image;
            iconRes = R.drawable.ic_favorite_toggle_hover;
        }
        icon.setImageResource(iconRes);
        // A new click listener on every bind carries this bind's position and holder, and replaces
        // the one from the holder's earlier use.
        holder.image.setOnClickListener(new FavoriteClickListener(this, position, holder));
    }

    @Override
    public FavoriteToggleAdapter.FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_favorite, parent, false);
        return new FavoriteToggleAdapter.FavoriteHolder(v);
    }

    public class FavoriteHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public FavoriteHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.name);
            this.image = itemView.findViewById(R.id.favorite_image);
            // Set once per holder. It reads the position at click time, so it stays right after
            // rows move.
            itemView.setOnClickListener(new HolderClickListener(this, FavoriteToggleAdapter.this));
        }
    }

    /**
     * Told the adapter position of a tapped row.
     */
    public interface OnItemSelectListener {
        void onSelect(int position);
    }

    /**
     * Passed with each item id when a favorite flag is written.
     */
    String category;

    ArrayList<FavoriteItem> items;

    FavoriteToggleAdapter.OnItemSelectListener listener;

    FragmentActivity context;

    DpStatusDatabase favoriteStore;
}
