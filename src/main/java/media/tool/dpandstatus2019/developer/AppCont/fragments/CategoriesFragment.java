/*
 * Fetches the category list from the server and shows it as a two-column image grid. onCreateView
 * builds the RecyclerView, attaches the tap listener and starts CategoryListTask. The task posts
 * on a background thread, then on the UI thread parses the JSON, stores the items in categories
 * and sets an ImageAdapter. The click listener reads categories by the tapped position, so it and
 * the adapter must hold the same list.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.ImageAdapter;
import media.tool.dpandstatus2019.developer.AppCont.R;
import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;
import models.MediaItem;

/**
 * Two-column grid of the server's categories (catagory_list.php). A tap opens the category's
 * images in CategoryImagesActivity.
 */
public class CategoriesFragment extends Fragment {
    RecyclerView recyclerView;
    /**
     * Shared with CategoriesItemClickListener, which indexes it by position; the task swaps in a
     * new list rather than adding to this one.
     */
    ArrayList<MediaItem> categories = new ArrayList<MediaItem>();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_categories, viewGroup, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_categories);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this.recyclerView, new CategoriesItemClickListener(this)));
        // A new request is started every time the fragment's view is created.
        new CategoryListTask().execute();
        return view;
    }

    /**
     * POSTs to ApiEndpoints.categoryListScript; a reply whose status is "true" replaces the list
     * with its data entries (category_id, category_name, image).
     */
    class CategoryListTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... voids) {
            try {
                // The request carries an empty form body. On IOException, null reaches
                // onPostExecute.
                return ApiEndpoints.postForm(ApiEndpoints.categoryListScript, new ArrayList<NameValuePair>());
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A reply with any other status, or none, leaves the grid unchanged and shows no
                // message.
                if (jsonObject.optString("status").equals("true")) {
                    ArrayList<MediaItem> items = new ArrayList<MediaItem>();
                    // optJSONArray gives null when data is absent; the loop then throws and the
                    // catch below shows the toast.
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject item = jsonArray.optJSONObject(i);
                        items.add(new MediaItem(item.optString("category_id"), item.optString("category_name"), item.optString("image")));
                    }
                    // The list and the adapter are replaced together, so a tapped position matches
                    // the item shown there.
                    CategoriesFragment.this.categories = items;
                    CategoriesFragment.this.recyclerView.setAdapter(new ImageAdapter(getActivity(), items));
                }
            } catch (Exception e) {
                // A failed request (null response) or an unreadable reply: the user is told.
                e.printStackTrace();
                Toast.makeText(CategoriesFragment.this.recyclerView.getContext(), "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
