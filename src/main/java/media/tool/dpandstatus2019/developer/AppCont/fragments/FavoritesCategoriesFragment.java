/*
 * Shows a two-column grid of category images on the favourites screen, taken from the shared
 * static ApiEndpoints.latestImages list. onCreateView builds the RecyclerView and either binds the
 * list at once or starts CategoriesLoadTask. The task shows a loading dialog, POSTs a category_id
 * from a worker thread, parses the JSON reply on the main thread into latestImages, then binds a
 * CategoryAdapter. Taps go to FavoritesGridItemClickListener, which reads the same static list.
 * The grid and the tap handler share state only through latestImages.
 */
package media.tool.dpandstatus2019.developer.AppCont.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CategoryAdapter;
import media.tool.dpandstatus2019.developer.AppCont.R;
import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;
import media.tool.dpandstatus2019.developer.AppCont.utils.LoadingDialog;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;
import media.tool.dpandstatus2019.developer.AppCont.utils.SpaceItemDecoration;
import models.CategoryItem;

/**
 * Two-column grid of ApiEndpoints.latestImages. The list is static, so a non-empty list is shown
 * again without refetching when the fragment is recreated.
 */
public class FavoritesCategoriesFragment extends Fragment {
    /**
     * Assigned in onCreateView. CategoriesLoadTask.onPostExecute uses it later to bind the adapter
     * and as the context for its error toast.
     */
    RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_categories_favourites, viewGroup, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_fav);
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()));
        this.recyclerView.setHasFixedSize(true);
        // Two cells per row. setHasFixedSize tells RecyclerView that item changes will not alter
        // the size of the view itself.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        if (ApiEndpoints.latestImages == null || ApiEndpoints.latestImages.size() <= 0) {
            // The single argument "1" becomes the category_id field of the POST body in
            // doInBackground.
            new CategoriesLoadTask().execute(new String[]{"1"});
        } else {
            this.recyclerView.setAdapter(new CategoryAdapter(getActivity(), ApiEndpoints.latestImages));
        }
        // Attached whether or not an adapter exists yet. A tap resolves against latestImages as it
        // is at tap time.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this.recyclerView, new FavoritesGridItemClickListener(this)));
        return view;
    }

    /**
     * Single-use loader. AsyncTask runs onPreExecute and onPostExecute on the main thread and
     * doInBackground on a worker thread, so the reply is passed through the response field rather
     * than through the return value.
     */
    public class CategoriesLoadTask extends AsyncTask<String, String, String> {
        LoadingDialog progressDialog;
        String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Built from the fragment's activity. The task is started from onCreateView, so the
            // fragment is attached at this point.
            this.progressDialog = new LoadingDialog(FavoritesCategoriesFragment.this.getActivity(), false);
            this.progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The URL is the server address joined with the latest-list script path. Any
                // failure here or below is only printed and leaves response null.
                HttpURLConnection connection = (HttpURLConnection) new URL(ApiEndpoints.serverAddress + ApiEndpoints.latestListScript).openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    List<NameValuePair> nameValuePairs = new ArrayList();
                    // The only form field. buildQueryString turns this pair list into the text
                    // written as the request body below.
                    nameValuePairs.add(new BasicNameValuePair("category_id", strings[0]));
                    OutputStream outputStream = connection.getOutputStream();
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    bufferedWriter.write(ApiEndpoints.buildQueryString(nameValuePairs));
                    bufferedWriter.flush();
                    bufferedWriter.close();
                    outputStream.close();
                    // Codes of 400 and above read the error stream instead. An error body still
                    // becomes response and goes to the JSON parser, where a non-JSON body ends in
                    // the toast branch.
                    BufferedInputStream bufferedInputStream = connection.getResponseCode() >= 400 ? new BufferedInputStream(connection.getErrorStream()) : new BufferedInputStream(connection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
                    StringBuffer stringBuffer = new StringBuffer();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine != null) {
                            stringBuffer.append(readLine);
                            // Each line ends with a carriage return in place of its line break.
                            // For example, a one-line reply {"status":"true"} is stored as
                            // {"status":"true"}\r, which JSON parsing treats as trailing
                            // whitespace.
                            stringBuffer.append('\r');
                        } else {
                            break;
                        }
                    }
                    bufferedReader.close();
                    this.response = stringBuffer.toString();
                    Log.d("Login data::::", this.response);
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            th2.printStackTrace();
                        }
                    }
                } finally {
                    // Releases the connection and its streams on every path, errors included.
                    connection.disconnect();
                }

            } catch (Throwable e2) {
                e2.printStackTrace();
            }
            // Always returns null. onPostExecute ignores its argument and reads this.response
            // instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Parses the stored reply on the main thread. A body that is not a JSON object
                // throws JSONException.
                JSONObject jsonObject = new JSONObject(this.response);
                System.out.println("Response on post" + this.response);
                String status = jsonObject.optString("status");
                // Only the string form of status is compared, so both "true" and JSON true pass.
                // Any other value skips parsing but still reaches the adapter check with the
                // existing list.
                if(status.equals("true")){
                    JSONArray jsonArray = jsonObject.optJSONArray("data");

                    // optJSONArray gives null when data is missing or is not an array. Calling
                    // length on that null falls into the generic Exception branch.
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject catobject = jsonArray.optJSONObject(i);
                        // Each element adds one CategoryItem built from its category_id and image,
                        // and missing keys give empty strings. An element that is not an object
                        // leaves catobject null and ends in the Exception branch.
                        ApiEndpoints.latestImages.add(new CategoryItem(catobject.optString("category_id"),
                                catobject.optString("image")));
                    }
                }

                // Binds only when the list has entries. An empty data array leaves the grid
                // without an adapter and shows no message.
                if (ApiEndpoints.latestImages != null && ApiEndpoints.latestImages.size() > 0) {
                    FavoritesCategoriesFragment.this.recyclerView
                            .setAdapter(new CategoryAdapter(FavoritesCategoriesFragment.this.getActivity(),
                                    ApiEndpoints.latestImages));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Shown when the reply is not valid JSON, for example an HTML error page.
                Toast.makeText(FavoritesCategoriesFragment.this.recyclerView.getContext(), "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
            } catch (Exception e2) {
                // A failed request leaves response null, which lands here too.
                e2.printStackTrace();
                Toast.makeText(FavoritesCategoriesFragment.this.recyclerView.getContext(), "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
            } finally {
                // Dismissed only while still showing, whether or not the reply could be read.
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            }

        }
    }
}
