/*
 * Shows one bundled set of drawables full screen in a swipeable JazzyViewPager, with buttons for
 * image actions. onCreate first starts an interstitial ad behind a progress dialog, then picks the
 * set from CatagroryListActivity.lastIndex, then builds the pager; the adapter reads imageList, so
 * the set must be loaded before the pager is built. Button clicks go to listener objects that are
 * given this activity. The activity also supplies the pieces image actions use: rendering a layout
 * to a bitmap, writing it to a temp or gallery file, applying it as wallpaper, and five
 * storage-permission checks that differ only in request code.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import media.tool.dpandstatus2019.developer.R;
import media.tool.dpandstatus2019.developer.AppCont.Constants;
import media.tool.dpandstatus2019.developer.AppCont.utils.AnimatedOutlineView;
import media.tool.dpandstatus2019.developer.AppCont.utils.FavoriteDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.JazzyViewPager;
import media.tool.dpandstatus2019.developer.AppCont.utils.LoadingDialog;
import media.tool.dpandstatus2019.developer.AppCont.utils.PreferenceHelper;
import media.tool.dpandstatus2019.developer.AppCont.utils.TouchImageView;
import favorites.FavoriteMedia;

public class ShowFullImageActivity extends AppCompatActivity {
	/**
	 * Replaced wholesale by one loader in onCreate; the adapter reads it by position, and its size
	 * is the page count.
	 */
	public ArrayList<FavoriteMedia> imageList;
	JazzyViewPager viewPager;
	ImageView favoriteButton, shareButton, setAsButton, saveButton, wallpaperButton;

	InterstitialAd interstitialAd;
	/**
	 * Not assigned anywhere in this class; while it is 0, onCreate reports page 0 to the page
	 * listener by hand.
	 */
	int currentPage;

	RelativeLayout rootLayout;
	/**
	 * Built by the field initializer, so it already exists when onCreate calls it directly.
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new ShowImagePageChangeListener(this);
	/**
	 * Static, so a bitmap stored here stays reachable across activity instances until replaced.
	 */
	public static Bitmap sharedBitmap;
	LoadingDialog loadingDialog;
	public static String savedImagePath;
	public FavoriteDatabase helper;
	ProgressDialog progressDialog;

	/**
	 * Each loader builds a fresh list, so the previous set is dropped. Both constructor arguments
	 * get the same drawable id, and the adapter loads getImageId. This set has 20 entries.
	 */
	private void loadFirstSet() {
		imageList = new ArrayList();
		imageList.add(new FavoriteMedia(R.drawable.f1, R.drawable.f1));
		imageList.add(new FavoriteMedia(R.drawable.f2, R.drawable.f2));
		imageList.add(new FavoriteMedia(R.drawable.f3, R.drawable.f3));
		imageList.add(new FavoriteMedia(R.drawable.f4, R.drawable.f4));
		imageList.add(new FavoriteMedia(R.drawable.f5, R.drawable.f5));
		imageList.add(new FavoriteMedia(R.drawable.f6, R.drawable.f6));
		imageList.add(new FavoriteMedia(R.drawable.f7, R.drawable.f7));
		imageList.add(new FavoriteMedia(R.drawable.f8, R.drawable.f8));
		imageList.add(new FavoriteMedia(R.drawable.f9, R.drawable.f9));
		imageList.add(new FavoriteMedia(R.drawable.f10, R.drawable.f10));
		imageList.add(new FavoriteMedia(R.drawable.f11, R.drawable.f11));
		imageList.add(new FavoriteMedia(R.drawable.f12, R.drawable.f12));
		imageList.add(new FavoriteMedia(R.drawable.f13, R.drawable.f13));
		imageList.add(new FavoriteMedia(R.drawable.f14, R.drawable.f14));
		imageList.add(new FavoriteMedia(R.drawable.f15, R.drawable.f15));
		imageList.add(new FavoriteMedia(R.drawable.f16, R.drawable.f16));
		imageList.add(new FavoriteMedia(R.drawable.f17, R.drawable.f17));
		imageList.add(new FavoriteMedia(R.drawable.f18, R.drawable.f18));
		imageList.add(new FavoriteMedia(R.drawable.f19, R.drawable.f19));
		imageList.add(new FavoriteMedia(R.drawable.f20, R.drawable.f20));

	}

	private void loadSecondSet() {
		imageList = new ArrayList();
		imageList.add(new FavoriteMedia(R.drawable.g1, R.drawable.g1));
		imageList.add(new FavoriteMedia(R.drawable.g2, R.drawable.g2));
		imageList.add(new FavoriteMedia(R.drawable.g3, R.drawable.g3));
		imageList.add(new FavoriteMedia(R.drawable.g4, R.drawable.g4));
		imageList.add(new FavoriteMedia(R.drawable.g5, R.drawable.g5));
		imageList.add(new FavoriteMedia(R.drawable.g6, R.drawable.g6));
		imageList.add(new FavoriteMedia(R.drawable.g7, R.drawable.g7));
		imageList.add(new FavoriteMedia(R.drawable.g8, R.drawable.g8));
		imageList.add(new FavoriteMedia(R.drawable.g9, R.drawable.g9));
		imageList.add(new FavoriteMedia(R.drawable.g10, R.drawable.g10));
		imageList.add(new FavoriteMedia(R.drawable.g11, R.drawable.g11));
		imageList.add(new FavoriteMedia(R.drawable.g12, R.drawable.g12));
		imageList.add(new FavoriteMedia(R.drawable.g13, R.drawable.g13));
		imageList.add(new FavoriteMedia(R.drawable.g14, R.drawable.g14));
		imageList.add(new FavoriteMedia(R.drawable.g15, R.drawable.g15));
		imageList.add(new FavoriteMedia(R.drawable.g16, R.drawable.g16));
		imageList.add(new FavoriteMedia(R.drawable.g17, R.drawable.g17));
		imageList.add(new FavoriteMedia(R.drawable.g18, R.drawable.g18));
		imageList.add(new FavoriteMedia(R.drawable.g19, R.drawable.g19));
		imageList.add(new FavoriteMedia(R.drawable.g20, R.drawable.g20));
	}

	private void loadThirdSet() {
		imageList = new ArrayList();
		imageList.add(new FavoriteMedia(R.drawable.h1, R.drawable.h1));
		imageList.add(new FavoriteMedia(R.drawable.h2, R.drawable.h2));
		imageList.add(new FavoriteMedia(R.drawable.h3, R.drawable.h3));
		imageList.add(new FavoriteMedia(R.drawable.h4, R.drawable.h4));
		imageList.add(new FavoriteMedia(R.drawable.h5, R.drawable.h5));
		imageList.add(new FavoriteMedia(R.drawable.h6, R.drawable.h6));
		imageList.add(new FavoriteMedia(R.drawable.h7, R.drawable.h7));
		imageList.add(new FavoriteMedia(R.drawable.h8, R.drawable.h8));
		imageList.add(new FavoriteMedia(R.drawable.h9, R.drawable.h9));
		imageList.add(new FavoriteMedia(R.drawable.h10, R.drawable.h10));
		imageList.add(new FavoriteMedia(R.drawable.h11, R.drawable.h11));
		imageList.add(new FavoriteMedia(R.drawable.h12, R.drawable.h12));
		imageList.add(new FavoriteMedia(R.drawable.h13, R.drawable.h13));
		imageList.add(new FavoriteMedia(R.drawable.h14, R.drawable.h14));
		imageList.add(new FavoriteMedia(R.drawable.h15, R.drawable.h15));
		imageList.add(new FavoriteMedia(R.drawable.h16, R.drawable.h16));
		imageList.add(new FavoriteMedia(R.drawable.h17, R.drawable.h17));
		imageList.add(new FavoriteMedia(R.drawable.h18, R.drawable.h18));
		imageList.add(new FavoriteMedia(R.drawable.h19, R.drawable.h19));
		imageList.add(new FavoriteMedia(R.drawable.h20, R.drawable.h20));
	}

	private void loadFourthSet() {
		imageList = new ArrayList();
		imageList.add(new FavoriteMedia(R.drawable.i1, R.drawable.i1));
		imageList.add(new FavoriteMedia(R.drawable.i2, R.drawable.i2));
		imageList.add(new FavoriteMedia(R.drawable.i3, R.drawable.i3));
		imageList.add(new FavoriteMedia(R.drawable.i4, R.drawable.i4));
		imageList.add(new FavoriteMedia(R.drawable.i5, R.drawable.i5));
		imageList.add(new FavoriteMedia(R.drawable.i6, R.drawable.i6));
		imageList.add(new FavoriteMedia(R.drawable.i7, R.drawable.i7));
		imageList.add(new FavoriteMedia(R.drawable.i8, R.drawable.i8));
		imageList.add(new FavoriteMedia(R.drawable.i9, R.drawable.i9));
		imageList.add(new FavoriteMedia(R.drawable.i10, R.drawable.i10));
		// This set stops at 11 entries, so the pager shows 11 pages for it.
		imageList.add(new FavoriteMedia(R.drawable.i11, R.drawable.i11));

	}

	private void loadFifthSet() {
		imageList = new ArrayList();
		imageList.add(new FavoriteMedia(R.drawable.j1, R.drawable.j1));
		imageList.add(new FavoriteMedia(R.drawable.j2, R.drawable.j2));
		imageList.add(new FavoriteMedia(R.drawable.j3, R.drawable.j3));
		imageList.add(new FavoriteMedia(R.drawable.j4, R.drawable.j4));
		imageList.add(new FavoriteMedia(R.drawable.j5, R.drawable.j5));
		imageList.add(new FavoriteMedia(R.drawable.j6, R.drawable.j6));
		imageList.add(new FavoriteMedia(R.drawable.j7, R.drawable.j7));
		imageList.add(new FavoriteMedia(R.drawable.j8, R.drawable.j8));
		imageList.add(new FavoriteMedia(R.drawable.j9, R.drawable.j9));
		imageList.add(new FavoriteMedia(R.drawable.j10, R.drawable.j10));
		imageList.add(new FavoriteMedia(R.drawable.j11, R.drawable.j11));
		imageList.add(new FavoriteMedia(R.drawable.j12, R.drawable.j12));
		imageList.add(new FavoriteMedia(R.drawable.j13, R.drawable.j13));
		imageList.add(new FavoriteMedia(R.drawable.j14, R.drawable.j14));
		imageList.add(new FavoriteMedia(R.drawable.j15, R.drawable.j15));
		imageList.add(new FavoriteMedia(R.drawable.j16, R.drawable.j16));
		imageList.add(new FavoriteMedia(R.drawable.j17, R.drawable.j17));
		imageList.add(new FavoriteMedia(R.drawable.j18, R.drawable.j18));
		imageList.add(new FavoriteMedia(R.drawable.j19, R.drawable.j19));
		imageList.add(new FavoriteMedia(R.drawable.j20, R.drawable.j20));
	}

	private void loadSixthSet() {
		imageList = new ArrayList();
		imageList.add(new FavoriteMedia(R.drawable.k1, R.drawable.k1));
		imageList.add(new FavoriteMedia(R.drawable.k2, R.drawable.k2));
		imageList.add(new FavoriteMedia(R.drawable.k3, R.drawable.k3));
		imageList.add(new FavoriteMedia(R.drawable.k4, R.drawable.k4));
		imageList.add(new FavoriteMedia(R.drawable.k5, R.drawable.k5));
		imageList.add(new FavoriteMedia(R.drawable.k6, R.drawable.k6));
		// This set has 7 entries, the fewest of the nine.
		imageList.add(new FavoriteMedia(R.drawable.k7, R.drawable.k7));
	}

	private void loadSeventhSet() {
		imageList = new ArrayList();
		imageList.add(new FavoriteMedia(R.drawable.l1, R.drawable.l1));
		imageList.add(new FavoriteMedia(R.drawable.l2, R.drawable.l2));
		imageList.add(new FavoriteMedia(R.drawable.l3, R.drawable.l3));
		imageList.add(new FavoriteMedia(R.drawable.l4, R.drawable.l4));
		imageList.add(new FavoriteMedia(R.drawable.l5, R.drawable.l5));
		imageList.add(new FavoriteMedia(R.drawable.l6, R.drawable.l6));
		imageList.add(new FavoriteMedia(R.drawable.l7, R.drawable.l7));
		imageList.add(new FavoriteMedia(R.drawable.l8, R.drawable.l8));
		imageList.add(new FavoriteMedia(R.drawable.l9, R.drawable.l9));
		imageList.add(new FavoriteMedia(R.drawable.l10, R.drawable.l10));
		imageList.add(new FavoriteMedia(R.drawable.l11, R.drawable.l11));
		imageList.add(new FavoriteMedia(R.drawable.l12, R.drawable.l12));
		imageList.add(new FavoriteMedia(R.drawable.l13, R.drawable.l13));
		imageList.add(new FavoriteMedia(R.drawable.l14, R.drawable.l14));
		imageList.add(new FavoriteMedia(R.drawable.l15, R.drawable.l15));
		imageList.add(new FavoriteMedia(R.drawable.l16, R.drawable.l16));
		imageList.add(new FavoriteMedia(R.drawable.l17, R.drawable.l17));
		imageList.add(new FavoriteMedia(R.drawable.l18, R.drawable.l18));
		imageList.add(new FavoriteMedia(R.drawable.l19, R.drawable.l19));
		imageList.add(new FavoriteMedia(R.drawable.l20, R.drawable.l20));
	}

	private void initInterstitialAd() {
		// The dialog is shown before the ad request starts, so the user sees it while the ad
		// loads.
		progressDialog = new ProgressDialog(this, R.style.Theme_FullScreenDialog);
		progressDialog.setMessage("Loading Ads..");
		progressDialog.show();
		// A Handler made here is bound to the main thread's looper, so the runnable runs on the UI
		// thread 5000 ms later.
		new Handler().postDelayed(new ShowImageDismissDialogRunnable(this), 5000);

		// The placement id comes from the full_screen_ads string resource. Load results go to
		// ShowImageAdListener, which receives this activity.
		this.interstitialAd = new InterstitialAd(this, getString(R.string.full_screen_ads));
		this.interstitialAd.setAdListener(new ShowImageAdListener(this));
		interstitialAd.loadAd();
	}

	Bitmap captureLayout(RelativeLayout relativeLayout) {
		// The layout must already be measured; a zero width or height makes createBitmap throw.
		// ARGB_8888 uses 4 bytes per pixel, so a 1080 by 1920 layout takes about 8.3 MB.
		Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
		// Drawing through the Canvas copies the layout's current appearance, including the shown
		// page, into the bitmap.
		relativeLayout.draw(new Canvas(bitmap));
		return bitmap;
	}

	private void setTransitionEffect(JazzyViewPager.TransitionEffect effect) {
		viewPager.setTransitionEffect(effect);
		// A new adapter is set on each call, so changing the effect rebuilds every page from
		// imageList.
		viewPager.setAdapter(new ImagePagerAdapter());
		// The margin is in pixels.
		viewPager.setPageMargin(30);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_full_image);

		this.initInterstitialAd();
		helper = new FavoriteDatabase(this);
		loadingDialog = new LoadingDialog(this, false);
		// Only values 1 to 9 load a set; any other value leaves imageList unassigned.
		if (CatagroryListActivity.lastIndex == 1) {
			loadFirstSet();

		} else if (CatagroryListActivity.lastIndex == 2) {
			loadSecondSet();
		} else if (CatagroryListActivity.lastIndex == 3) {
			loadThirdSet();
		} else if (CatagroryListActivity.lastIndex == 4) {
			loadFourthSet();
		} else if (CatagroryListActivity.lastIndex == 5) {
			loadFifthSet();
		} else if (CatagroryListActivity.lastIndex == 6) {
			loadSixthSet();
		} else if (CatagroryListActivity.lastIndex == 7) {
			loadSeventhSet();
		} else if (CatagroryListActivity.lastIndex == 8) {
			loadEighthSet();
		} else if (CatagroryListActivity.lastIndex == 9) {
			loadNinthSet();
		}

		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		viewPager = (JazzyViewPager) findViewById(R.id.jazzyPager);
		shareButton = findViewById(R.id.saveDp);
		favoriteButton = findViewById(R.id.shareDp);
		saveButton = findViewById(R.id.cropDp);
		setAsButton = findViewById(R.id.downloadDp);
		wallpaperButton = findViewById(R.id.setAsDp);
		// This must run after a set is loaded and after viewPager is found, because it creates the
		// adapter and sets it on the pager.
		loadTransitionEffect();
		viewPager.setOnPageChangeListener(pageChangeListener);
		if (currentPage == 0) {
			// ViewPager reports onPageSelected only when the page changes, so the listener never
			// hears about the starting page unless it is called here.
			pageChangeListener.onPageSelected(0);
		}
		viewPager.setCurrentItem(Constants.defaultImage);
		this.shareButton.setOnClickListener(new SaveButtonClickListener(this));
		this.favoriteButton.setOnClickListener(new ShareButtonClickListener(this));
		this.saveButton.setOnClickListener(new SaveImageClickListener(this));
		this.wallpaperButton.setOnClickListener(new ApplyImageClickListener(this));
		this.setAsButton.setOnClickListener(new SetAsClickListener(this));
	}

	/**
	 * Releases the interstitial and closes the loading dialog, so neither outlives the screen.
	 */
	@Override
	protected void onDestroy() {
		this.interstitialAd.destroy();
		progressDialog.dismiss();
		super.onDestroy();
	}

	public void loadTransitionEffect() {
		// The effect index is stored as a string preference, with "3" as the default.
		// Integer.parseInt throws NumberFormatException if the stored text is not a whole number.
		setTransitionEffect(PreferenceHelper.getTransitionEffect(Integer.parseInt(PreferenceHelper.getPreference(PreferenceHelper.transitionKey, "3", this))));
	}


	public void loadEighthSet() {
		imageList = new ArrayList();
		imageList.add(new FavoriteMedia(R.drawable.m1, R.drawable.m1));
		imageList.add(new FavoriteMedia(R.drawable.m2, R.drawable.m2));
		imageList.add(new FavoriteMedia(R.drawable.m3, R.drawable.m3));
		imageList.add(new FavoriteMedia(R.drawable.m4, R.drawable.m4));
		imageList.add(new FavoriteMedia(R.drawable.m5, R.drawable.m5));
		imageList.add(new FavoriteMedia(R.drawable.m6, R.drawable.m6));
		imageList.add(new FavoriteMedia(R.drawable.m7, R.drawable.m7));
		imageList.add(new FavoriteMedia(R.drawable.m8, R.drawable.m8));
		imageList.add(new FavoriteMedia(R.drawable.m9, R.drawable.m9));
		imageList.add(new FavoriteMedia(R.drawable.m10, R.drawable.m10));
		imageList.add(new FavoriteMedia(R.drawable.m11, R.drawable.m11));
		imageList.add(new FavoriteMedia(R.drawable.m12, R.drawable.m12));
		imageList.add(new FavoriteMedia(R.drawable.m13, R.drawable.m13));
		imageList.add(new FavoriteMedia(R.drawable.m14, R.drawable.m14));
		imageList.add(new FavoriteMedia(R.drawable.m15, R.drawable.m15));
		imageList.add(new FavoriteMedia(R.drawable.m16, R.drawable.m16));
		imageList.add(new FavoriteMedia(R.drawable.m17, R.drawable.m17));
		imageList.add(new FavoriteMedia(R.drawable.m18, R.drawable.m18));
		// This set stops at 19 entries.
		imageList.add(new FavoriteMedia(R.drawable.m19, R.drawable.m19));

	}

	public void loadNinthSet() {
		imageList = new ArrayList();
		imageList.add(new FavoriteMedia(R.drawable.n1, R.drawable.n1));
		imageList.add(new FavoriteMedia(R.drawable.n2, R.drawable.n2));
		imageList.add(new FavoriteMedia(R.drawable.n3, R.drawable.n3));
		imageList.add(new FavoriteMedia(R.drawable.n4, R.drawable.n4));
		imageList.add(new FavoriteMedia(R.drawable.n5, R.drawable.n5));
		imageList.add(new FavoriteMedia(R.drawable.n6, R.drawable.n6));
		imageList.add(new FavoriteMedia(R.drawable.n7, R.drawable.n7));
		imageList.add(new FavoriteMedia(R.drawable.n8, R.drawable.n8));
		imageList.add(new FavoriteMedia(R.drawable.n9, R.drawable.n9));
		imageList.add(new FavoriteMedia(R.drawable.n10, R.drawable.n10));
		imageList.add(new FavoriteMedia(R.drawable.n11, R.drawable.n11));
		imageList.add(new FavoriteMedia(R.drawable.n12, R.drawable.n12));
		imageList.add(new FavoriteMedia(R.drawable.n13, R.drawable.n13));
		imageList.add(new FavoriteMedia(R.drawable.n14, R.drawable.n14));
		imageList.add(new FavoriteMedia(R.drawable.n15, R.drawable.n15));
		imageList.add(new FavoriteMedia(R.drawable.n16, R.drawable.n16));
		imageList.add(new FavoriteMedia(R.drawable.n17, R.drawable.n17));
		imageList.add(new FavoriteMedia(R.drawable.n18, R.drawable.n18));
		imageList.add(new FavoriteMedia(R.drawable.n19, R.drawable.n19));
		imageList.add(new FavoriteMedia(R.drawable.n20, R.drawable.n20));
	}

	/**
	 * PERMISSION_GRANTED is 0, so any other result adds the permission to the request list. True
	 * means writing can go ahead now. False means the system dialog has been started and the
	 * answer arrives later in the permission result callback, with request code 1.
	 */
	final boolean ensureStoragePermission1() {
		int check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		List<String> permisionsToRequest = new ArrayList();
		if (check != 0) {
			permisionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (permisionsToRequest.isEmpty()) {
			return true;
		}
		ActivityCompat.requestPermissions(this, (String[]) permisionsToRequest.toArray(new String[permisionsToRequest.size()]), 1);
		return false;
	}

	/**
	 * Same check as ensureStoragePermission1, but the request code is 2, so the result callback
	 * can tell which caller asked.
	 */
	final boolean ensureStoragePermission2() {
		int check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		List<String> permisionsToRequest = new ArrayList();
		if (check != 0) {
			permisionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (permisionsToRequest.isEmpty()) {
			return true;
		}
		ActivityCompat.requestPermissions(this, (String[]) permisionsToRequest.toArray(new String[permisionsToRequest.size()]), 2);
		return false;
	}

	/**
	 * Same check, with request code 3.
	 */
	final boolean ensureStoragePermission3() {
		int check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		List<String> permisionsToRequest = new ArrayList();
		if (check != 0) {
			permisionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (permisionsToRequest.isEmpty()) {
			return true;
		}
		ActivityCompat.requestPermissions(this, (String[]) permisionsToRequest.toArray(new String[permisionsToRequest.size()]), 3);
		return false;
	}

	/**
	 * Same check, with request code 4.
	 */
	final boolean ensureStoragePermission4() {
		int check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		List<String> permisionsToRequest = new ArrayList();
		if (check != 0) {
			permisionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (permisionsToRequest.isEmpty()) {
			return true;
		}
		ActivityCompat.requestPermissions(this, (String[]) permisionsToRequest.toArray(new String[permisionsToRequest.size()]), 4);
		return false;
	}

	/**
	 * Same check, with request code 5.
	 */
	final boolean ensureStoragePermission5() {
		int check = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		List<String> permisionsToRequest = new ArrayList();
		if (check != 0) {
			permisionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (permisionsToRequest.isEmpty()) {
			return true;
		}
		ActivityCompat.requestPermissions(this, (String[]) permisionsToRequest.toArray(new String[permisionsToRequest.size()]), 5);
		return false;
	}

	/**
	 * Always writes the same file, Image_temp.png in the "DP and Status 2019" folder, so each call
	 * replaces the previous temp image. The bytes are PNG, as the name says. A write error is
	 * printed and told to the user, and null is returned instead of the path.
	 */
	String saveTempImage(Bitmap bitmap) {
		String strMyImagePath = Environment.getExternalStorageDirectory().toString();
		File file = new File(strMyImagePath + "/DP and Status 2019");
		// The mkdirs result is ignored; when the folder already exists it returns false and
		// nothing changes.
		file.mkdirs();
		File file1 = new File(file, "Image_temp.png");
		if (file1.exists()) {
			// The old file is removed first, so a failed write leaves no stale image under this
			// name.
			file1.delete();
		}
		try (FileOutputStream mFileOutStream = new FileOutputStream(file1)) {
			// PNG is lossless, so Android ignores the quality value 90 for this format.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, mFileOutStream);

			mFileOutStream.flush();
			mFileOutStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
			return null;
		}
		return file1.getPath();
	}

	/**
	 * The folder is named after the app_name string. File names use the second-resolution pattern
	 * yyyyMMdd_HHmmss, so two saves within the same second get the same name, and FileOutputStream
	 * truncates the earlier file. Returns whether the file was written; a failure is told to the
	 * user.
	 */
	boolean saveImageToGallery(Bitmap bitmap) {

		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "");
		// The mkdirs result is ignored here as well; if the folder cannot be made, the write below
		// throws and the failure branch runs.
		file.mkdirs();
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

		String fileName = timeStamp + ".jpg";
		File file2 = new File(file, fileName);
		file2.renameTo(file2);

		final String path = "file://" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + fileName;
		// This path is set before the write is tried, so it keeps the new name even when the write
		// fails.
		savedImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getResources().getString(R.string.app_name) + "/" + fileName;

		try (FileOutputStream mFileOutStream = new FileOutputStream(file2)) {
			// JPEG at quality 100 matches the .jpg extension in the file name.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, mFileOutStream);

			mFileOutStream.flush();
			mFileOutStream.close();
			// The scan broadcast runs only after a successful write, so the gallery indexes the
			// new file and no empty entry.
			sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse(path)));
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "There is some problem occurs, Please try again", Toast.LENGTH_SHORT).show();
			return false;
		}
	}

	/**
	 * A null bitmap shows a toast instead.
	 */
	void applyWallpaper(Bitmap bitmap) {
		// Only a non-null bitmap reaches WallpaperManager.
		if (bitmap != null) {
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// WallpaperManager.getInstance returns the manager for this context; setBitmap
			// replaces the current system wallpaper.
			WallpaperManager wallpaper = WallpaperManager.getInstance(this);
			try {
				// The success dialog is shown only if setBitmap returns. An IOException is
				// printed, and the user gets the retry toast.
				wallpaper.setBitmap(bitmap);
				showMessage("Success", "Wallpaper Set Successfully");
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "There is some problem occur with set wallpaper please try again", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		Toast.makeText(this, "There is some problem occur with set wallpaper please try again", Toast.LENGTH_SHORT).show();
	}

	void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(message);
		// The Ok button goes to DialogDismissListener, which receives this activity.
		builder.setPositiveButton("Ok", new DialogDismissListener(this));
		// builder.show creates and displays the dialog in one call; the dialog is not kept in a
		// field.
		builder.show();
	}

	/**
	 * Builds one page per imageList entry. instantiateItem and destroyItem pair through
	 * JazzyViewPager's position map, and isViewFromObject looks through an AnimatedOutlineView
	 * wrapper.
	 */
	class ImagePagerAdapter extends PagerAdapter {
		@Override
		@SuppressLint("WrongConstant")
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflating with a null parent means the root's layout params from the XML are not
			// used.
			View view = LayoutInflater.from(ShowFullImageActivity.this).inflate(R.layout.full_image, null);
			TouchImageView imageView = view.findViewById(R.id.dpImage);
			// Glide cancels an earlier request on the same ImageView when a new one targets it, so
			// the request below replaces this load.
			Glide.with(ShowFullImageActivity.this).load(Integer.valueOf(Constants.defaultImage)).into(imageView);
			// The placeholder colour fills the page while loading and also stays if loading fails.
			RequestBuilder<Drawable> requestBuilder = Glide.with(ShowFullImageActivity.this).load(imageList.get(position).getImageId()).apply(new RequestOptions().placeholder(R.color.placeholder).error(R.color.placeholder));
			requestBuilder.listener(new FullImageLoadListener(this));

			requestBuilder.into(imageView);
			// The page fills the container. The view was inflated without a
			// parent, so its own root layout params are not applied.
			container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Registering the view under its position is what lets destroyItem find it again;
			// without this, findViewFromObject has nothing to remove.
			viewPager.setObjectForPosition(view, position);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object view) {
			// The view is looked up by position through the pager's map rather than taken from the
			// passed object.
			container.removeView(viewPager.findViewFromObject(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object obj) {
			// When the page is an AnimatedOutlineView, its first child is compared with the object
			// from instantiateItem; any other view must be that object itself.
			if (view instanceof AnimatedOutlineView) {
				if (((AnimatedOutlineView) view).getChildAt(0) == obj) {
					return true;
				}
				return false;
			} else if (view == obj) {
				return true;
			} else {
				return false;
			}
		}


		@Override
		public int getCount() {
			// The page count follows the loaded set, for example 11 pages for the fourth set and
			// 20 for the first.
			return imageList.size();
		}

	}
}
