/*
 * Fills a grid with FavoriteMedia images taken from drawable resource ids, each in a square card
 * half the screen width wide. A tap on a card reaches the OnItemClickListener given at
 * construction, through an ItemClickListener holding the position from that bind. Images are set
 * directly with setImageResource, without Glide, so each picture is applied synchronously during
 * binding.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import favorites.FavoriteMedia;
import media.tool.dpandstatus2019.developer.R;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridHolder> {
    /**
     * Source of the resources and display metrics read during binding.
     */
    Context context;

    OnItemClickListener listener;

    private int screenHeight;
    private int screenWidth;

    ArrayList<FavoriteMedia> items;

    public GridAdapter(Context context, OnItemClickListener listener, ArrayList<FavoriteMedia> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(GridAdapter.GridHolder holder, final int position) {
        // Read on each bind from the current display metrics, so rows bound after a rotation get
        // the new size. For example, a 1080-pixel-wide screen gives 540 by 540 cards, and integer
        // division drops the odd pixel of an odd width.
        this.screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.context.getResources().getDisplayMetrics().heightPixels;
        // Square cells, half the screen width each
        holder.card.setLayoutParams(new LinearLayout.LayoutParams(
                this.screenWidth / 2, this.screenWidth / 2));
        holder.image.setImageResource(this.items.get(position).getImageId());
        // The listener keeps this bind's position, so it reports the row as it was when bound.
        holder.card.setOnClickListener(new ItemClickListener(this, position));
    }

    @Override
    public GridAdapter.GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_grid, parent, false);
        return new GridAdapter.GridHolder(layoutView);
    }

    public class GridHolder extends RecyclerView.ViewHolder {
        ImageView image;
        CardView card;

        public GridHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.grid_image);
            this.card = itemView.findViewById(R.id.card);
        }
    }

    /**
     * Receives the adapter position of a tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
