/*
 * Binds CategoryItem images into the item_single layout, one per row. Each bind shows the holder's
 * spinner and builds a Glide request for the item's image URL, with the loading drawable as
 * placeholder and error image. It then attaches a CategoryImageListener tied to the holder and
 * starts the load into the image view. The listener hides the spinner once the load ends, whether
 * it succeeded or failed.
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

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
    public CategoryAdapter(FragmentActivity activity, ArrayList<CategoryItem> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(CategoryHolder holder, int position) {
        // The spinner is shown on each bind since a recycled holder may carry
        // it hidden.
        holder.progress.setVisibility(View.VISIBLE);
        // The activity scopes the request, so Glide can pause or clear it with the activity's
        // lifecycle.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(this.items.get(position).getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.loading));
        request
                .listener(new CategoryImageListener(this, holder));
        // into() starts the load and replaces any earlier request still running on this image
        // view, so a recycled row does not get an older item's picture.
        request
                .into(holder.image);
    }

    @Override
    public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single, parent, false);
        return new CategoryHolder(v);
    }

    /**
     * Holds the image and spinner views, looked up once at creation so binding does not search the
     * layout again.
     */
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

    FragmentActivity context;
}
