package app.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.n_2;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import imaging.ImageLoader;
import imaging.ImageRequest;
import media.tool.dpandstatus2019.developer.R;
import models.CategoryItem;
import request.LoadOptions;

/**
 * Category images with a spinner on each row. The spinner is shown at bind and hidden by
 * ProgressImageListener when the load ends.
 */
public class ProgressImageAdapter extends RecyclerView.Adapter<ProgressImageAdapter.ProgressImageHolder> {
    public ProgressImageAdapter(n_2 activity, ArrayList<CategoryItem> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ProgressImageAdapter.ProgressImageHolder holder, int position) {
        // 0 is View.VISIBLE. It is set on every bind because a recycled holder may still have the
        // spinner hidden from an earlier load.
        holder.progress.setVisibility(0);
        ImageRequest<Drawable> request = ImageLoader.with(context)
                .load(this.items.get(position).getImage())
                .apply(((LoadOptions) new LoadOptions()
                        .placeholder(R.drawable.loading))
                        .error(R.drawable.loading));
        // The listener keeps this holder and hides that holder's spinner, whatever row it shows
        // when the callback fires.
        request
                .listener(new ProgressImageListener(this, holder));
        request
                .into(holder.image);
    }

    @Override
    public ProgressImageAdapter.ProgressImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new ProgressImageAdapter.ProgressImageHolder(v);
    }

    public class ProgressImageHolder extends RecyclerView.ViewHolder {
        protected ImageView image;
        ProgressBar progress;

        public ProgressImageHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.category_image);
            this.progress = itemView.findViewById(R.id.progress);
        }
    }

    ArrayList<CategoryItem> items;

    n_2 context;
}
