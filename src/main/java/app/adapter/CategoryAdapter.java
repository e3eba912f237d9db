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
 * Shows one loaded image per CategoryItem, with a spinner that CategoryImageListener hides when
 * the load ends.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    public CategoryAdapter(n_2 activity, ArrayList<CategoryItem> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        // 0 is View.VISIBLE. The spinner is shown on each bind since a recycled holder may carry
        // it hidden.
        holder.progress.setVisibility(0);
        // The placeholder and the error image are both the loading drawable, so a failure looks
        // like a load still in progress.
        ImageRequest<Drawable> request = ImageLoader.with(context)
                .load(this.items.get(position).getImage())
                .apply(((LoadOptions) new LoadOptions()
                        .placeholder(R.drawable.loading))
                        .error(R.drawable.loading));
        request
                .listener(new CategoryImageListener(this, holder));
        request
                .into(holder.image);
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single, parent, false);
        return new CategoryHolder(v);
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        protected ImageView image;
        ProgressBar progress;

        public CategoryHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.single_image);
            this.progress = itemView.findViewById(R.id.progress);
        }
    }

    ArrayList<CategoryItem> items;

    n_2 context;
}
