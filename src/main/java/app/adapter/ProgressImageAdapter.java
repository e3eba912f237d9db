/*
 * Displays CategoryItem images in the item_category layout, each with a spinner over it while its
 * picture loads. A bind makes the spinner visible, loads the image URL through Glide scoped to the
 * activity and registers a ProgressImageListener for the holder. That listener hides the spinner
 * on success or failure. The loading drawable serves both as placeholder and as error image.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import media.tool.dpandstatus2019.developer.R;
import models.CategoryItem;
import com.bumptech.glide.request.RequestOptions;

public class ProgressImageAdapter extends RecyclerView.Adapter<ProgressImageAdapter.ProgressImageHolder> {
    public ProgressImageAdapter(FragmentActivity activity, ArrayList<CategoryItem> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ProgressImageAdapter.ProgressImageHolder holder, int position) {
        // Shown on every bind because a recycled holder may still have the
        // spinner hidden from an earlier load.
        holder.progress.setVisibility(View.VISIBLE);
        // Glide shows the loading drawable until the URL resolves and keeps it if the load fails.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(this.items.get(position).getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.loading));
        request
                .listener(new ProgressImageListener(this, holder));
        // Starting the load on this view ends any request left on it from an earlier item.
        request
                .into(holder.image);
    }

    @Override
    public ProgressImageAdapter.ProgressImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds item views itself.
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

    /**
     * Read by position in each bind, and its size gives the item count.
     */
    ArrayList<CategoryItem> items;

    FragmentActivity context;
}
