/*
 * Shows a swipeable gallery of the images passed in the launching intent, with buttons to share,
 * save, set as wallpaper, use set-as and favorite the image on the current page. The
 * ensureStoragePermission helpers return true when write access is held and otherwise request it,
 * each with its own request code. onRequestPermissionsResult maps a granted code back to its
 * action: it either toggles the favorite or shows progressDialog and calls loadImageForAction. The
 * loaded bitmap reaches ImageLoadActionListener along with the action code, and saveTempImage,
 * saveImageToGallery, applyWallpaper and showMessageDialog are helpers that work on such a bitmap.
 * Throughout, viewPager's current item is the index into imageList that every action reads.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import media.tool.dpandstatus2019.developer.AppCont.utils.AnimatedOutlineView;
import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;
import media.tool.dpandstatus2019.developer.AppCont.utils.FavoriteDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.JazzyViewPager;
import media.tool.dpandstatus2019.developer.AppCont.utils.LoadingDialog;
import media.tool.dpandstatus2019.developer.AppCont.utils.PreferenceHelper;
import media.tool.dpandstatus2019.developer.AppCont.utils.TouchImageView;

import models.CategoryItem;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class FullscreenActivity extends AppCompatActivity {
    /**
     * Holds favorite image ids with their URLs; the code-4 permission result checks, adds and
     * removes entries here.
     */
    public FavoriteDatabase favoriteStore;
    /**
     * Deserialized from the "imagelist" extra; page i of the pager always shows imageList.get(i).
     */
    ArrayList<CategoryItem> imageList;
    /**
     * Shown by onRequestPermissionsResult just before each image load it resumes.
     */
    LoadingDialog progressDialog;
    JazzyViewPager viewPager;
    /**
     * The page to open first, from the "position" extra; a missing extra gives 0.
     */
    int position;
    ImageView shareButton, likeButton, downloadButton, setAsButton, wallpaperButton;
    /**
     * Kept in a field so that onCreate can also call it directly for page 0.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new FavoriteIconPageListener(this);

    /**
     * The action code is passed through to ImageLoadActionListener. Callers use the action codes 1
     * (share), 2 (save), 3 (wallpaper) and 4 (set-as), so the listener can tell which action
     * started the load.
     */
    void loadImageForAction(String imageUrl, int action) {
        // Initializes the shared ImageLoader with default settings right before each load, so
        // loading does not depend on an earlier setup call.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        // loadImage is asynchronous; the bitmap, or the failure, arrives later at the listener
        // together with the action code.
        ImageLoader.getInstance().loadImage(imageUrl, new ImageLoadActionListener(this, action));
    }

    /**
     * Uses one fixed file name, so each call replaces the previous temp image; the bytes are PNG,
     * as the name says. A failed write is told to the user, and null is returned instead of the
     * path.
     */
    String saveTempImage(Bitmap bitmap) {
        String root = Environment.getExternalStorageDirectory().toString();
        File directory = new File(root + "/Wallpaper");
        // mkdirs also creates missing parents, and its result is ignored; if the folder still
        // can't be made, opening the stream throws into the catch below.
        directory.mkdirs();
        File file = new File(directory, "Image_temp.png");
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
            stream.flush();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
            return null;
        }
        return file.getPath();
    }

    /**
     * Writes the current page's bitmap into the Wallpaper folder and asks the media scanner to
     * index the new file; the success dialog follows a finished write, a failure shows the retry
     * toast.
     */
    String saveImageToGallery(Bitmap bitmap) {
        String root = String.valueOf(Environment.getExternalStorageDirectory());
        File directory = new File(root + "/Wallpaper/");
        // A single mkdir suffices when only the one folder under the storage root is missing.
        if (!directory.exists()) {
            directory.mkdir();
        }
        // The name comes from the item id, so an id of 42 gives Wallpaper-42.jpg, and saving the
        // same image twice overwrites one file.
        StringBuilder fileName = new StringBuilder().append("Wallpaper-").append(imageList.get(viewPager.getCurrentItem()).getId())
                .append(".jpg");
        File file = new File(directory, fileName.toString());
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // JPEG at quality 100, the highest the compressor accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
            // Null MIME types let the scanner infer the type from the .jpg extension; the scan
            // runs asynchronously and reports to MediaScanListener.
            MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, new MediaScanListener(this));
            // The dialog follows the write at once and does not wait for the scan to finish.
            showMessageDialog("Success", "Image save Successfully");
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
        } catch (Throwable e) {
            // This catch also covers errors such as OutOfMemoryError and shows the same toast,
            // without a stack trace.
            Toast.makeText(this, "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
        }
        // The folder path is returned on success and failure alike, so it does not signal whether
        // the file was written.
        return directory.getAbsolutePath();
    }

    @SuppressLint("WrongConstant")
    void applyWallpaper(Bitmap bitmap) {
        // A null bitmap skips the wallpaper call and shows the retry toast. An IOException is
        // logged and shows it too.
        if (bitmap != null) {
            getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
            try {
                WallpaperManager.getInstance(this).setBitmap(bitmap);
                showMessageDialog("Success", "Wallpaper Set Successfully");
                // Returning here stops the fall-through toast below from also showing after
                // success.
                return;
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "There is some problem occur with set wallpaper please try again", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(this, "There is some problem occur with set wallpaper please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds and shows a one-button dialog, with the Ok button wired to DialogDismissListener.
     */
    void showMessageDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Ok", new DialogDismissListener(this));
        builder.show();
    }

    /**
     * Builds one page per imageList entry on demand and registers each with JazzyViewPager by
     * position, so destroyItem can look the page up again.
     */
    class ImagePagerAdapter extends PagerAdapter {
        private ImagePagerAdapter() {
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        @SuppressLint("WrongConstant")
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            // Inflated with a null parent; addView below attaches it with full-size layout params.
            View inflate = LayoutInflater.from(FullscreenActivity.this).inflate(R.layout.fullscreen_page, null);
            TouchImageView touchImageView = inflate.findViewById(R.id.fullscreen_image);
            // A second request for the same URL follows on the same view and adds the placeholder,
            // error color and FullscreenImageListener; Glide cancels the earlier request on a view
            // when a new one targets it.
            Glide.with(FullscreenActivity.this).load(imageList.get(i).getImageUrl()).into(touchImageView);
            RequestBuilder<Drawable> requestBuilder = Glide.with(FullscreenActivity.this).load(imageList.get(i).getImageUrl()).apply(new RequestOptions().placeholder(R.color.placeholder).error(R.color.placeholder));
            requestBuilder.listener(new FullscreenImageListener(this));
            requestBuilder.into(touchImageView);
            viewGroup.addView(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Recording the page under its position is what lets destroyItem find it again with
            // findViewFromObject.
            viewPager.setObjectForPosition(inflate, i);
            // The inflated view itself is the key object that isViewFromObject compares against.
            return inflate;
        }

        @Override
        public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
            // Looks the page up by position instead of using obj, then detaches it from the
            // container.
            viewGroup.removeView(viewPager.findViewFromObject(i));
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // A page wrapped in AnimatedOutlineView matches when its first child is the key
            // object; any other view must be the object itself.
            if (!(view instanceof AnimatedOutlineView)) {
                return view == obj;
            } else {
                return ((AnimatedOutlineView) view).getChildAt(0) == obj;
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fullscreen);
        favoriteStore = new FavoriteDatabase(this);
        Bundle extras = getIntent().getExtras();
        // Unchecked cast: the "imagelist" extra must hold an ArrayList of CategoryItem.
        imageList = (ArrayList<CategoryItem>) extras.getSerializable("imagelist");
        position = extras.getInt("position");
        // The toolbar title is the "catName" extra, or the app name when that extra is absent.
        getSupportActionBar().setTitle(extras.getString("catName", getString(R.string.app_name)));
        progressDialog = new LoadingDialog(this, false);
        viewPager = findViewById(R.id.fullscreen_pager);
        shareButton = findViewById(R.id.fullscreen_share);
        likeButton = findViewById(R.id.fullscreen_favorite);
        downloadButton = findViewById(R.id.fullscreen_save);
        setAsButton = findViewById(R.id.fullscreen_set_as);
        wallpaperButton = findViewById(R.id.fullscreen_wallpaper);
        // Sets the adapter and transition effect before the listener is added and the starting
        // page is chosen.
        loadWallpaperFromConfig();
        viewPager.addOnPageChangeListener(pageChangeListener);
        // setCurrentItem(0) on a pager already at page 0 fires no onPageSelected, so the listener
        // is called by hand; opening at position 3 instead lets setCurrentItem(3) fire it.
        if (position == 0) {
            pageChangeListener.onPageSelected(0);
        }
        viewPager.setCurrentItem(position);
        shareButton.setOnClickListener(new ShareClickListener(this));
        likeButton.setOnClickListener(new FavoriteToggleClickListener(this));
        downloadButton.setOnClickListener(new SaveClickListener(this));
        wallpaperButton.setOnClickListener(new ThirdOptionClickListener(this));
        setAsButton.setOnClickListener(new SetAsClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // Request codes match the ensureStoragePermission* helpers below.
    @Override
    @SuppressLint("WrongConstant")
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // The nested ifs amount to a switch on the request code; 0 in iArr[0] is
        // PERMISSION_GRANTED, and an empty result array, as from a cancelled request, counts as a
        // denial.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        // Code 5 is the set-as button's request, so the load runs set-as (action 4).
                        // Code 4 is the favorite toggle; codes 1 to 3 resume share, save and
                        // wallpaper, the actions of the same numbers.
                        if (i == 5) {
                            if (iArr.length <= 0 || iArr[0] != 0) {
                                Toast.makeText(this, "Permission not granted!", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            progressDialog.show();
                            loadImageForAction(imageList.get(viewPager.getCurrentItem()).getImageUrl(), 4);
                        }
                    } else if (iArr.length <= 0 || iArr[0] != 0) {
                        Toast.makeText(this, "Permission not granted!", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (favoriteStore.isFavorite(imageList.get(viewPager.getCurrentItem()).getId())) {
                        // Already a favorite: it gets the plain icon and is removed; otherwise the
                        // else branch adds it.
                        likeButton.setImageResource(R.drawable.ic_favorite_toggle);
                        favoriteStore.removeFavorite(imageList.get(viewPager.getCurrentItem()).getId());
                        return;
                    } else {
                        likeButton.setImageResource(R.drawable.ic_favorite_toggle_hover);
                        favoriteStore.addFavorite(imageList.get(viewPager.getCurrentItem()).getId(), imageList.get(viewPager.getCurrentItem()).getImageUrl());
                        // The like is posted through LikeImagesTask only when a favorite is added,
                        // not when one is removed.
                        new LikeImagesTask().execute(new String[]{imageList.get(viewPager.getCurrentItem()).getId()});
                        return;
                    }
                } else if (iArr.length > 0 && iArr[0] == 0) {
                    progressDialog.show();
                    loadImageForAction(imageList.get(viewPager.getCurrentItem()).getImageUrl(), 3);
                    return;
                } else {
                    Toast.makeText(this, "Permission not granted!", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (iArr.length <= 0 || iArr[0] != 0) {
                Toast.makeText(this, "Permission not granted!", Toast.LENGTH_SHORT).show();
                return;
            } else {
                progressDialog.show();
                loadImageForAction(imageList.get(viewPager.getCurrentItem()).getImageUrl(), 2);
                return;
            }
        } else if (iArr.length <= 0 || iArr[0] != 0) {
            Toast.makeText(this, "Permission not granted!", Toast.LENGTH_SHORT).show();
            return;
        } else {
            progressDialog.show();
            loadImageForAction(imageList.get(viewPager.getCurrentItem()).getImageUrl(), 1);
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like back; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Posts the image id as the image_id form field on a background thread, with its own loading
     * dialog shown from onPreExecute until onPostExecute.
     */
    public class LikeImagesTask extends AsyncTask<String, Void, String> {
        String responseBody;
        /**
         * Shadows the activity's progressDialog; this task shows and dismisses only its own
         * instance.
         */
        LoadingDialog progressDialog;

        @Override
        protected String doInBackground(String... strArr) {
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("image_id", strArr[0]));
            try {
                // On IOException responseBody stays null, and onPostExecute's catches absorb the
                // resulting parse failure.
                responseBody = ApiEndpoints.postForm(ApiEndpoints.likeImageScript, nameValuePairs);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return responseBody;
        }

        @Override
        protected void onPostExecute(String str) {
            super.onPostExecute(str);
            try {
                JSONObject jSONObject = new JSONObject(responseBody);
                System.out.println("Response on post" + responseBody);
                jSONObject.optString("status").equals("true");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            } finally {
                // Closed whatever the reply, a missing or unreadable one included.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created here so that it is made and shown on the UI thread before doInBackground
            // starts.
            progressDialog = new LoadingDialog(FullscreenActivity.this, false);
            progressDialog.show();
        }
    }

    /**
     * Returns true when write access is already held; otherwise requests it with code 4, which
     * onRequestPermissionsResult turns into the favorite toggle, and returns false.
     */
    final boolean ensureStoragePermissionFavorite() {
        int a = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        List arrayList = new ArrayList();
        if (a != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(new String[arrayList.size()]), 4);
        return false;
    }

    /**
     * Same check as the favorite helper, with request code 2, resumed as the save action.
     */
    final boolean ensureStoragePermissionSave() {
        int a = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        List arrayList = new ArrayList();
        if (a != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(new String[arrayList.size()]), 2);
        return false;
    }

    /**
     * Same check with request code 5, resumed as set-as, action 4.
     */
    final boolean ensureStoragePermissionSetAs() {
        int a = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        List arrayList = new ArrayList();
        if (a != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(new String[arrayList.size()]), 5);
        return false;
    }

    /**
     * Same check with request code 3, resumed as the wallpaper action.
     */
    final boolean ensureStoragePermissionWallpaper() {
        int a = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        List arrayList = new ArrayList();
        if (a != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(new String[arrayList.size()]), 3);
        return false;
    }

    /**
     * Same check with request code 1, resumed as the share action.
     */
    final boolean ensureStoragePermissionShare() {
        int a = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        List arrayList = new ArrayList();
        if (a != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(new String[arrayList.size()]), 1);
        return false;
    }


    /**
     * Reads the stored transition as a string, default "3", and parses it; a stored value that is
     * not an integer throws NumberFormatException here during onCreate.
     */
    public void loadWallpaperFromConfig() {
        setupViewPager(PreferenceHelper.getTransitionEffect(Integer.parseInt(PreferenceHelper.getPreference(PreferenceHelper.transitionKey, "3", this))));
    }

    /**
     * The effect is applied before the adapter, and setPageMargin takes pixels, here 30.
     */
    private void setupViewPager(JazzyViewPager.TransitionEffect effect) {
        viewPager.setTransitionEffect(effect);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.setPageMargin(30);
    }
}
