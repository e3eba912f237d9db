/*
 * Shows FavoriteMedia images in the item_favorites layout through Glide, with a spinner per row.
 * Unlike the URL-based adapters, each item gives an int image id, which is loaded as a resource
 * model. The fragment, not an activity, scopes the requests. Each bind shows the spinner and gives
 * the request a FavoriteImageListener for the holder, which hides the spinner when the load ends.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.util.ArrayList;

import favorites.FavoriteMedia;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import media.tool.dpandstatus2019.developer.AppCont.fragments.FavoritesFragment;
import media.tool.dpandstatus2019.developer.R;
import com.bumptech.glide.request.RequestOptions;

public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoritesHolder> {
    /**
     * The fragment ties every Glide load to its lifecycle, so loads stop with it.
     */
    public FavoritesAdapter(FavoritesFragment fragment, ArrayList<FavoriteMedia> favorites) {
        this.fragment = fragment;
        this.favorites = favorites;
    }

    @Override
    public int getItemCount() {
        return this.favorites.size();
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onBindViewHolder(FavoritesAdapter.FavoritesHolder holder, int position) {
        // Reset on every bind because a recycled holder may have the
        // spinner hidden.
        holder.progress.setVisibility(View.VISIBLE);
        // getImageId() is boxed with Integer.valueOf, so load receives an Integer model rather than
        // a string.
        RequestBuilder<Drawable> request = Glide.with(this.fragment)
                .load(Integer.valueOf(this.favorites.get(position).getImageId()))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.loading));
        // Registered on the builder before into() starts the load.
        request
                .listener(new FavoriteImageListener(this, holder));
        // Loading into the view cancels any earlier request on it, so a recycled row shows only
        // its current item.
        request
                .into(holder.image);
    }

    @Override
    public FavoritesAdapter.FavoritesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached here; RecyclerView attaches the view when it lays out the row.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorites, parent, false);
        return new FavoritesAdapter.FavoritesHolder(v);
    }

    public class FavoritesHolder extends RecyclerView.ViewHolder {
        protected ImageView image;
        ProgressBar progress;

        public FavoritesHolder(View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.favorite_image);
            this.progress = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Position i shows favorites.get(i), and the count is this list's size.
     */
    ArrayList<FavoriteMedia> favorites;

    FavoritesFragment fragment;
}
