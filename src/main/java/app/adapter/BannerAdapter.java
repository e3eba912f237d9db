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
 * Slider banners from CategoryItems, each with a spinner that BannerImageListener hides.
 */
public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    public BannerAdapter(n_2 activity, ArrayList<CategoryItem> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BannerAdapter.BannerHolder holder, int position) {
        // 0 is View.VISIBLE. It is reset on each bind because a recycled holder may have it
        // hidden.
        holder.progress.setVisibility(0);
        // Unlike the other adapters, the options here also call transform() after the placeholder
        // and error are set.
        ImageRequest<Drawable> request = ImageLoader.with(context)
                .load(this.items.get(position).getImage())
                .apply(((LoadOptions) new LoadOptions()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.loading))
                        .transform());
        request
                .listener(new BannerImageListener(this, holder));
        request
                .into(holder.image);
    }

    @Override
    public BannerAdapter.BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_slider, parent, false);
        return new BannerAdapter.BannerHolder(v);
    }

    public class BannerHolder extends RecyclerView.ViewHolder {
        protected ImageView image;
        ProgressBar progress;

        public BannerHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.slider_image);
            this.progress = itemView.findViewById(R.id.progress);
        }
    }

    ArrayList<CategoryItem> items;

    n_2 context;
}
