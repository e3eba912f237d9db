/*
 * Shows MediaItem rows in the item_image layout: a title and an image loaded by Glide from the
 * item's image value. The loading drawable serves as placeholder and error image. There is no
 * spinner here, and the ImageRequestListener attached to each request only returns false, leaving
 * display to Glide.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import media.tool.dpandstatus2019.developer.R;
import models.MediaItem;
import com.bumptech.glide.request.RequestOptions;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
    private FragmentActivity context;
    private ArrayList<MediaItem> items;

    public ImageAdapter(FragmentActivity context, ArrayList<MediaItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ImageAdapter.ImageViewHolder holder, int position) {
        // Set before the image request, so the title shows at once while the picture is still
        // loading.
        holder.title.setText(this.items.get(position).getTitle());
        // The activity scope ties the load to its lifecycle.
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(this.items.get(position).getImage())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.loading));
        builder.listener(new ImageRequestListener(this));
        // into() starts the load and drops any earlier request on the same view, so a recycled row
        // does not show a stale image.
        builder.into(holder.image);
    }

    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false);
        return new ImageAdapter.ImageViewHolder(v);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        protected ImageView image;
        TextView title;

        /**
         * Views are found once per holder, and each bind reuses them.
         */
        ImageViewHolder(View v) {
            super(v);
            this.image = v.findViewById(R.id.image);
            this.title = v.findViewById(R.id.title);
        }
    }
}
