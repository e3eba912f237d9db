/*
 * Lists Category entries as numbered text rows with a status count, reusing the item_banner layout
 * that CategoriesAdapter also uses. Each bind writes the one-based position and the name into the
 * title, and the count followed by " Status" into the second text view. Nothing else is set up per
 * row.
 */
package app.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import media.tool.dpandstatus2019.developer.R;
import models.Category;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusHolder> {
    public StatusAdapter(FragmentActivity activity, ArrayList<Category> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(StatusHolder holder, int position) {
        // Position 0 with the name Love gives "1. Love".
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(position + 1));
        sb.append(". ");
        sb.append(this.items.get(position).getName());
        holder.title.setText(sb.toString());
        sb = new StringBuilder();
        // A count of 25 gives "25 Status"; the suffix does not change with the count.
        sb.append(this.items.get(position).getCount());
        sb.append(" Status");
        holder.status.setText(sb.toString());
    }

    @Override
    public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_banner, parent, false);
        return new StatusHolder(v);
    }

    public class StatusHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView status;

        public StatusHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.title);
            // The second text view, id status, holds the count.
            this.status = itemView.findViewById(R.id.status);
        }
    }

    ArrayList<Category> items;

    FragmentActivity context;
}
