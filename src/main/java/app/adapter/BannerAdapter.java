/*
 * Shows one banner image per CategoryItem in a RecyclerView, using the item_slider layout. Each
 * bind makes the holder's spinner visible and starts a Glide load of the item's image URL into the
 * holder's image view. A BannerImageListener made for that holder hides the spinner again when the
 * load ends, on success or failure. The adapter keeps a reference to the list it was given, so
 * later changes to that list show only after the RecyclerView is told of them.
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

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerHolder> {
    /**
     * Both references are kept as given. The activity scopes every Glide load, so loads follow its
     * lifecycle.
     */
    public BannerAdapter(FragmentActivity activity, ArrayList<CategoryItem> items) {
        this.context = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(BannerAdapter.BannerHolder holder, int position) {
        // Reset on each bind because a recycled holder may have it
        // hidden.
        holder.progress.setVisibility(View.VISIBLE);
        // As in the other adapters, the placeholder and the error image are both the loading
        // drawable.
        RequestBuilder<Drawable> request = Glide.with(context)
                .load(this.items.get(position).getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.loading));
        // The listener is set on the builder before into() starts the load.
        request
                .listener(new BannerImageListener(this, holder));
        request
                .into(holder.image);
    }

    @Override
    public BannerAdapter.BannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is
        // passed only so the layout's size parameters resolve.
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

    /**
     * Item i of this list is shown at adapter position i, and getItemCount reports its size.
     */
    ArrayList<CategoryItem> items;

    FragmentActivity context;
}
