/*
 * Opens FullscreenActivity when a banner in the status grid is tapped. It passes the tapped
 * position and the whole shared popularImages list in the extras. Long presses are ignored.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import media.tool.dpandstatus2019.developer.AppCont.FullscreenActivity;
import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;

class StatusGridItemClickListener implements RecyclerItemClickListener.OnItemClickListener {
    final StatusGridFragment fragment;
    StatusGridItemClickListener(StatusGridFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this.fragment.getActivity(), FullscreenActivity.class);
        Bundle bundle = new Bundle();
        // The position indexes ApiEndpoints.popularImages, the list the BannerAdapter is built
        // from. Their order must match.
        bundle.putInt("position", position);
        // putSerializable requires popularImages to be a Serializable list. FullscreenActivity
        // reads it back under the key imagelist together with position.
        bundle.putSerializable("imagelist", ApiEndpoints.popularImages);
        intent.putExtras(bundle);
        this.fragment.startActivity(intent);
    }
    @Override
    public void onItemLongClick(View view, int position) {
    }
}
