/*
 * Opens FullscreenActivity when a cell of the favourites category grid is tapped. It passes the
 * tapped position and the whole shared latestImages list as extras. Long presses do nothing.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import media.tool.dpandstatus2019.developer.AppCont.FullscreenActivity;
import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;

class FavoritesGridItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final FavoritesCategoriesFragment fragment;
    FavoritesGridItemClickListener(FavoritesCategoriesFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this.fragment.getActivity(), FullscreenActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes ApiEndpoints.latestImages, the same list the grid adapter is built
        // from. Both must keep the same order.
        bundle.putInt("position", position);
        // putSerializable needs latestImages to be a Serializable list. The receiving activity
        // reads it back under the key imagelist, alongside position.
        bundle.putSerializable("imagelist", ApiEndpoints.latestImages);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
