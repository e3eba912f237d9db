/*
 * Shows images in a swipeable pager, with back, favourite, wallpaper, download and share buttons.
 * The image list is FavoritesFragment's static favoriteItems, and the pager opens at its
 * selectedPosition. The adapter makes one page per item and loads the item's image id through
 * Glide. The button handlers are separate classes that reach the private capture and save helpers
 * through static package-level methods. These helpers render the image layout into a bitmap and
 * write it either to a reused temporary PNG or to a time-stamped JPEG that the media scanner is
 * told about. Five methods check storage permission and differ only in their request code.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import media.tool.dpandstatus2019.developer.R;
import media.tool.dpandstatus2019.developer.AppCont.fragments.FavoritesFragment;
import media.tool.dpandstatus2019.developer.AppCont.utils.AnimatedOutlineView;
import media.tool.dpandstatus2019.developer.AppCont.utils.FavoriteDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.JazzyViewPager;
import media.tool.dpandstatus2019.developer.AppCont.utils.LoadingDialog;
import media.tool.dpandstatus2019.developer.AppCont.utils.PreferenceHelper;
import media.tool.dpandstatus2019.developer.AppCont.utils.TouchImageView;
import favorites.FavoriteMedia;

public class ShowFullImageActivity_ll extends AppCompatActivity {

    JazzyViewPager imagePager;
    ImageView backButton, favoriteButton, wallpaperButton, downloadButton, shareButton;
    LoadingDialog loadingDialog;
    RelativeLayout imageLayout;
    /**
     * Static, so one bitmap is shared by every instance and stays referenced after this activity
     * is gone.
     */
    public static Bitmap sharedBitmap;
    /**
     * Set by saveImageToGallery to the plain path of the newest gallery file. It is assigned
     * before the write is attempted, so it names the file even when the write then fails.
     */
    public static String savedImagePath;
    /**
     * onCreate compares this with 0 to decide whether to run page 0's selection handler by hand.
     */
    int startPosition;
    /**
     * The same list object as FavoritesFragment.favoriteItems, not a copy. The adapter's page
     * count and image ids are read from it.
     */
    public ArrayList<FavoriteMedia> imageItems;
    public FavoriteDatabase favoritesStore;
    /**
     * Built during field initialisation, before onCreate, and attached to the pager in onCreate.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new FavoritePageChangeListener(this);

    private Bitmap createBitmapFromLayout(RelativeLayout relativeLayout) {

        // The bitmap takes the layout's current size, so the layout must already be measured; a
        // zero width or height makes createBitmap throw. ARGB_8888 uses 4 bytes per pixel, so a
        // 1080 x 1920 layout needs 8,294,400 bytes.
        Bitmap b = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Draws the layout and its children as they are now, so the bitmap holds the page
        // currently on screen.
        relativeLayout.draw(c);
        return b;
    }

    // Static entry points that let the separate listener classes reach the private helpers.
    static Bitmap captureLayout(ShowFullImageActivity_ll activity, RelativeLayout layout) {
        return activity.createBitmapFromLayout(layout);
    }

    static boolean saveToGallery(ShowFullImageActivity_ll activity, Bitmap bitmap) {
        return activity.saveImageToGallery(bitmap);
    }

    private void applyTransitionEffect(JazzyViewPager.TransitionEffect style) {
        imagePager.setTransitionEffect(style);
        // A fresh adapter is installed on every call, so the pager rebuilds its pages under the
        // new effect.
        imagePager.setAdapter(new ShowImagePagerAdapter());
        // Pages are spaced 30 pixels apart.
        imagePager.setPageMargin(30);
    }


    /**
     * Every call writes the same file, Image_temp.png, so a second call replaces the first; the
     * bytes are PNG, as the name says. A failed write is logged and told to the user, and null is
     * returned instead of the path.
     */
    private String saveTempImage(Bitmap bitmap) {
        String fullPath = Environment.getExternalStorageDirectory().toString();
        File location = new File(fullPath + "/DP and Status 2019");
        // The result of mkdirs is not checked; when the folder already exists it returns false and
        // the write goes ahead.
        location.mkdirs();
        File file = new File(location, "Image_temp.png");
        if (file.exists()) file.delete();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
            return null;
        }
        return file.getPath();
    }

    static String saveToTempFile(ShowFullImageActivity_ll activity, Bitmap bitmap) {
        return activity.saveTempImage(bitmap);
    }

    /**
     * Gallery files are named from the current time to the second: a 15-character stamp plus
     * ".jpg". Two saves in the same second get the same name, and the second overwrites the first.
     * Returns whether the file was written; a failure is told to the user.
     */
    private boolean saveImageToGallery(Bitmap bitmap) {
        // The gallery folder is named by the app_name_create_folder string resource, under
        // external storage.
        File saveFilePath = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + ShowFullImageActivity_ll.this.getResources().getString(R.string.app_name_create_folder));
        saveFilePath.mkdirs();
        // The pattern yyyyMMdd_HHmmss gives eight date digits, an underscore and six time digits.
        Format formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date now = new Date();
        String filename = formatter.format(now) + ".jpg";
        File file = new File(saveFilePath, filename);
        file.renameTo(file);
        // This file URI is used only for the media scanner broadcast; savedImagePath below holds
        // the same location without the scheme.
        String fullPath = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                + ShowFullImageActivity_ll.this.getResources().getString(R.string.app_name_create_folder) + "/" + filename;
        savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + ShowFullImageActivity_ll.this.getResources().getString(R.string.app_name_create_folder) + "/" + filename;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Gallery copies use JPEG quality 100. The temp file is PNG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            // The scan is requested only after a successful write, so the gallery indexes the new
            // JPEG.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(fullPath)));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Returns true at once when WRITE_EXTERNAL_STORAGE is granted. Otherwise it starts the system
     * permission request with request code 4 and returns false, so the caller must stop and wait
     * for the result.
     */
    final boolean checkStoragePermissionCode4() {
        int writePermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> permissionsList = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The list holds at most this one permission, so an empty list means it is already
        // granted.
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), 4);
            return false;
        }
        return true;
    }

    /**
     * The same check as checkStoragePermissionCode4, but it requests with code 2.
     */
    final boolean checkStoragePermissionCode2() {
        int writePermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> permissionsList = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), 2);
            return false;
        }
        return true;
    }

    /**
     * The same check as checkStoragePermissionCode4, but it requests with code 5.
     */
    final boolean checkStoragePermissionCode5() {
        int writePermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> permissionsList = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), 5);
            return false;
        }
        return true;
    }

    /**
     * The same check as checkStoragePermissionCode4, but it requests with code 3.
     */
    final boolean checkStoragePermissionCode3() {
        int writePermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> permissionsList = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), 3);
            return false;
        }
        return true;
    }

    /**
     * The same check as checkStoragePermissionCode4, but it requests with code 1.
     */
    final boolean checkStoragePermissionCode1() {
        int writePermission = android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> permissionsList = new ArrayList<>();
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionsList.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), 1);
            return false;
        }
        return true;
    }

    /**
     * A null bitmap only shows a toast and nothing is set. An IOException from setBitmap is
     * logged and shows the same toast.
     */
    @SuppressLint("WrongConstant")
    void setAsWallpaper(Bitmap result) {
        if (result != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            try {
                // setBitmap replaces the system wallpaper with the bitmap as given; nothing here
                // scales or crops it.
                WallpaperManager.getInstance(ShowFullImageActivity_ll.this).setBitmap(result);
                // A dialog confirms success only after setBitmap returns without throwing.
                showMessageDialog("Success", "Wallpaper Set Successfully");
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(ShowFullImageActivity_ll.this,
                        "There is some problem occur with set wallpaper please try again",
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ShowFullImageActivity_ll.this,
                    "There is some problem occur with set wallpaper please try again",
                    Toast.LENGTH_SHORT).show();
        }
    }

    void showMessageDialog(String title, String bodyText) {
        android.support.v7.app.AlertDialog.Builder messageDialogBuilder = new android.support.v7.app.AlertDialog.Builder(ShowFullImageActivity_ll.this);
        messageDialogBuilder.setTitle(title);
        messageDialogBuilder.setMessage(bodyText);
        // The single Ok button is the only way the shown code offers to close the dialog.
        messageDialogBuilder.setPositiveButton("Ok", new DismissDialogListener(this));
        messageDialogBuilder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image_show_viewpager);
        // The database and image list are set before the pager is configured, because the
        // adapter's getCount reads imageItems as soon as it is installed.
        favoritesStore = new FavoriteDatabase(ShowFullImageActivity_ll.this);
        imageItems = FavoritesFragment.favoriteItems;
        loadingDialog = new LoadingDialog(ShowFullImageActivity_ll.this, false);
        imageLayout = (RelativeLayout) findViewById(R.id.imageLayout);
        imagePager = (JazzyViewPager) findViewById(R.id.pager);
        backButton = (ImageView) findViewById(R.id.back_button);
        favoriteButton = (ImageView) findViewById(R.id.favorite_button);
        wallpaperButton = (ImageView) findViewById(R.id.wallpaper_button);
        downloadButton = (ImageView) findViewById(R.id.download_button);
        shareButton = (ImageView) findViewById(R.id.share_button);
        // This installs the adapter, so imagePager must already be found and imageItems set.
        setTransitionFromPreferences();
        // The listener is added before setCurrentItem, so moving to a non-zero start page is
        // reported to it.
        imagePager.addOnPageChangeListener(pageChangeListener);
        // ViewPager does not report the page it starts on, so page 0's handler is called directly.
        if (startPosition == 0) pageChangeListener.onPageSelected(0);
        imagePager.setCurrentItem(FavoritesFragment.selectedPosition);
        backButton.setOnClickListener(new BackClickListener(this));
        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        wallpaperButton.setOnClickListener(new WallpaperClickListener(this));
        shareButton.setOnClickListener(new ShareClickListener(this));
        downloadButton.setOnClickListener(new DownloadClickListener(this));
    }

    public void setTransitionFromPreferences() {
        // "3" is used when no transition preference is stored. A stored value that is not an
        // integer makes parseInt throw NumberFormatException.
        applyTransitionEffect(PreferenceHelper.getTransitionEffect(Integer.parseInt(
                PreferenceHelper.getPreference(PreferenceHelper.transitionKey, "3", this))));
    }

    /**
     * Builds one page per entry of imageItems. Each page is registered with the JazzyViewPager so
     * it can later be found by position.
     */
    class ShowImagePagerAdapter extends android.support.v4.view.PagerAdapter {
        private ShowImagePagerAdapter() {
        }

        @SuppressLint("WrongConstant")
        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // The page is inflated without a parent because it is added to the container below.
            View inflate = LayoutInflater.from(ShowFullImageActivity_ll.this).inflate(R.layout.show_full_image_item, null);
            final TouchImageView imageView = (TouchImageView) inflate.findViewById(R.id.image_view);

            Glide.with(ShowFullImageActivity_ll.this)
                    .load(Integer.valueOf(FavoritesFragment.selectedPosition))
                    .into(imageView);
            // The same transparent colour serves as both placeholder and error image, so a failed
            // load leaves the page blank.
            RequestBuilder<Drawable> requestBuilder = Glide.with(ShowFullImageActivity_ll.this)
                    .load(Integer.valueOf(imageItems.get(position).getImageId()))
                    .apply(new RequestOptions().placeholder(R.color.screen_background_light_transparent).error(R.color.screen_background_light_transparent));
            // The load listener gets the adapter, not the activity.
            requestBuilder.listener(new ImageLoadListener(this));
            requestBuilder.into(imageView);
            container.addView(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Removal looks the view up by position through findViewFromObject, so every created
            // page must be registered here.
            imagePager.setObjectForPosition(inflate, position);
            return inflate;
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            // The view to remove is found by position through the pager, not from the object
            // argument.
            container.removeView(imagePager.findViewFromObject(position));
        }

        @Override
        public boolean isViewFromObject(final View view, final Object object) {
            // When the pager wraps a page in an AnimatedOutlineView, the page is the wrapper's
            // first child, so that child is compared instead.
            if (view instanceof AnimatedOutlineView) {
                return ((AnimatedOutlineView) view).getChildAt(0) == object;
            }
            return view == object;
        }

        @Override
        public int getCount() {
            // The count is read from the shared list each time. If the list changes without
            // notifyDataSetChanged, ViewPager throws IllegalStateException.
            return imageItems.size();
        }
    }
}
