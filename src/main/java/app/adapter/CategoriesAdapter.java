/*
 * Lists CategoryGroup entries as numbered text rows in the item_banner layout. The title shows the
 * one-based position and the group name, and the second line shows its category count. No images
 * or click handling are set up here, and the adapter reads straight from the list it was given.
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import media.tool.dpandstatus2019.developer.R;
import models.CategoryGroup;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoriesHolder> {
    public CategoriesAdapter(ArrayList<CategoryGroup> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(final CategoriesHolder holder, final int position) {
        // Position is zero-based, so the first row reads "1. " followed by the name; for example,
        // position 2 with the name Love gives "3. Love".
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(position + 1));
        sb.append(". ");
        sb.append(items.get(position).getName());
        holder.title.setText(sb.toString());
        // A fresh builder is used for the second text; for example, a count of 12 gives "12
        // Categories", and the word stays plural even for 1.
        sb = new StringBuilder();
        sb.append(items.get(position).getCategoryCount());
        sb.append(" Categories");
        holder.count.setText(sb.toString());
    }

    @Override
    public CategoriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new CategoriesHolder(v);
    }

    public class CategoriesHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView count;

        public CategoriesHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            // The count goes in the view with id status, the same slot StatusAdapter fills.
            this.count = itemView.findViewById(R.id.status);
        }
    }

    ArrayList<CategoryGroup> items;
}
