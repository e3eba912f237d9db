/*
 * Shows a two-column grid of banner images from the shared static ApiEndpoints.popularImages list.
 * onCreateView sets up the RecyclerView and either binds the list or starts
 * StatusCategoriesLoadTask. The task shows a loading dialog, POSTs a category_id to the popular
 * script from a worker thread, parses the JSON reply on the main thread into popularImages, then
 * binds a BannerAdapter. StatusGridItemClickListener serves taps and reads the same static list,
 * so the grid and the tap handler share state only through popularImages.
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

import app.adapter.BannerAdapter;
import media.tool.dpandstatus2019.developer.AppCont.R;
import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;
import media.tool.dpandstatus2019.developer.AppCont.utils.LoadingDialog;
import media.tool.dpandstatus2019.developer.AppCont.utils.RecyclerItemClickListener;
import media.tool.dpandstatus2019.developer.AppCont.utils.SpaceItemDecoration;
import models.CategoryItem;

/**
 * Two-column grid of ApiEndpoints.popularImages. The static list outlives the fragment, so a
 * filled list is reused when the fragment is recreated.
 */
public class StatusGridFragment extends Fragment {
    /**
     * Assigned in onCreateView. StatusCategoriesLoadTask.onPostExecute uses it to bind the
     * BannerAdapter and as the context for its toast.
     */
    RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_status_grid, viewGroup, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_status);
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity()));
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Network fetch only when popularImages is null or empty. A non-empty list goes straight
        // to a new BannerAdapter.
        if (ApiEndpoints.popularImages == null || ApiEndpoints.popularImages.size() <= 0) {
            // "1" is sent as the category_id form field of the POST request.
            new StatusCategoriesLoadTask().execute(new String[]{"1"});
        } else {
            this.recyclerView.setAdapter(new BannerAdapter(getActivity(), ApiEndpoints.popularImages));
        }
        // Registered regardless of the adapter. Taps read popularImages at the moment of the tap.
        this.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), this.recyclerView, new StatusGridItemClickListener(this)));
        return view;
    }
    /**
     * Single-use loader. onPreExecute and onPostExecute run on the main thread and doInBackground
     * on a worker, so the reply travels through the response field instead of the return value.
     */
    public class StatusCategoriesLoadTask extends AsyncTask<String, String, String> {
        LoadingDialog progressDialog;
        String response;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses the fragment's activity. The task is started from onCreateView, while the
            // fragment is attached.
            this.progressDialog = new LoadingDialog(StatusGridFragment.this.getActivity(), false);
            this.progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Targets the server address followed by the popular script path. Any exception
                // from here on is printed, and response stays null.
                HttpURLConnection connection = (HttpURLConnection) new URL(ApiEndpoints.serverAddress + ApiEndpoints.popularScript).openConnection();
                try {
                    connection.setRequestMethod("POST");
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    List<NameValuePair> nameValuePairs = new ArrayList();
                    // The only form field. buildQueryString turns this list into the text written
                    // as the body.
                    nameValuePairs.add(new BasicNameValuePair("category_id", strings[0]));
                    OutputStream outputStream = connection.getOutputStream();
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                    bufferedWriter.write(ApiEndpoints.buildQueryString(nameValuePairs));
                    bufferedWriter.flush();
                    bufferedWriter.close();
                    outputStream.close();
                    // At code 400 or above the error stream is read instead. The error body is
                    // still stored and parsed, so a non-JSON body ends with the toast.
                    BufferedInputStream bufferedInputStream = connection.getResponseCode() >= 400 ? new BufferedInputStream(connection.getErrorStream()) : new BufferedInputStream(connection.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(bufferedInputStream));
                    StringBuffer stringBuffer = new StringBuffer();
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine != null) {
                            stringBuffer.append(readLine);
                            // Line breaks become carriage returns. For example, two reply lines
                            // {"a":1 and } are stored as {"a":1\r}\r, and JSON parsing treats \r
                            // as whitespace.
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
            // Always null. onPostExecute reads this.response and ignores its parameter.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // A reply that is not a JSON object throws JSONException here.
                JSONObject jsonObject = new JSONObject(this.response);
                System.out.println("Response on post" + this.response);
                String status = jsonObject.optString("status");
                // optString yields "true" for both the string and the JSON boolean. Other values
                // skip parsing, and the grid is bound from whatever the list already holds.
                if(status.equals("true")){
                    // A missing or non-array data field gives null, and the length call on it ends
                    // in the generic Exception branch.
                    JSONArray jsonArray = jsonObject.optJSONArray("data");

                    // Results are appended to the shared popularImages. Earlier entries are kept.
                    for(int i = 0; i < jsonArray.length(); i++) {
                        JSONObject catobject = jsonArray.optJSONObject(i);
                        // Absent category_id or image keys become empty strings. A non-object
                        // element makes catobject null and leads to the Exception branch.
                        ApiEndpoints.popularImages.add(new CategoryItem(catobject.optString("category_id"),
                                catobject.optString("image")));
                    }
                }

                // With an empty list no adapter is set, and no message is shown.
                if (ApiEndpoints.popularImages != null && ApiEndpoints.popularImages.size() > 0) {
                    StatusGridFragment.this.recyclerView.setAdapter(new BannerAdapter(StatusGridFragment.this.getActivity(), ApiEndpoints.popularImages));

                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Raised when the body cannot be parsed as JSON, for example an HTML error page.
                Toast.makeText(StatusGridFragment.this.recyclerView.getContext(), "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
            } catch (Exception e2) {
                // A failed request leaves response null, which lands here too.
                e2.printStackTrace();
                Toast.makeText(StatusGridFragment.this.recyclerView.getContext(), "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
            } finally {
                // Closed only if it is still on screen, whether or not the reply could be read.
                if (this.progressDialog != null && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
            }

        }
    }
}
