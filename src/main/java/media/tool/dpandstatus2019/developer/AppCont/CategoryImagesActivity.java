/*
 * Fetches one category's image list from the server on a background thread and shows it in a
 * two-column grid. onCreate reads the intent extras, wires the grid and its tap listener, then
 * starts ImageListTask with the category id. doInBackground posts the form and returns the raw
 * body. onPostExecute, back on the main thread, parses that body and installs a new adapter.
 * imageList is reassigned only after every entry has been built, so a reply that fails partway
 * through parsing leaves the previous list and grid as they were.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

import app.adapter.ProgressImageAdapter;
import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;
import models.CategoryItem;

/**
 * Two-column grid of one category's images (image_list.php for the "catId" extra), titled with
 * the "catName" extra. A tap opens FullscreenActivity through ImageItemClickListener.
 */
public class CategoryImagesActivity extends AppCompatActivity {
    ArrayList<CategoryItem> imageList = new ArrayList<CategoryItem>();
    String categoryName;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_images);
        categoryName = getIntent().getStringExtra("catName");
        setTitle(categoryName);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView_images);
        // With two columns, positions fill left to right: position 3 is the right-hand cell of the
        // second row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerView, new ImageItemClickListener(this)));
        // This extra becomes strings[0] in doInBackground; if the intent lacks it, null is sent as
        // the category_id value.
        new ImageListTask().execute(getIntent().getStringExtra("catId"));
    }

    /**
     * POSTs category_id to ApiEndpoints.imageListScript; a reply whose status is "true" replaces
     * imageList with its data entries (category_id is the image's id, image its URL).
     */
    class ImageListTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("category_id", strings[0]));
            try {
                // The raw reply body is handed to onPostExecute; an IOException turns into null.
                return ApiEndpoints.postForm(ApiEndpoints.imageListScript, nameValuePairs);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A status that is missing or not exactly "true" leaves the grid unchanged and
                // shows no toast.
                if (jsonObject.optString("status").equals("true")) {
                    ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
                    // If there is no data array, optJSONArray returns null, so the length call
                    // throws and control goes to the catch below.
                    JSONArray jsonArray = jsonObject.optJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // An entry that is not an object comes back as null, and the optString
                        // call on it then throws.
                        JSONObject item = jsonArray.optJSONObject(i);
                        // For example, {"category_id":"12","image":"a.jpg"} becomes
                        // CategoryItem("12", "a.jpg").
                        items.add(new CategoryItem(item.optString("category_id"), item.optString("image")));
                    }
                    imageList = items;
                    // A new adapter is built on every successful reply instead of notifying the
                    // old one, so the grid always shows the list just built.
                    recyclerView.setAdapter(new ProgressImageAdapter(CategoryImagesActivity.this, imageList));
                }
            } catch (Exception e) {
                // A failed request (null response) or an unreadable reply: the user is told.
                e.printStackTrace();
                Toast.makeText(CategoryImagesActivity.this, "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
