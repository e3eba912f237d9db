/*
 * Runs the home screen: a toolbar, three fragment tabs on a ViewPager, and an options menu for
 * store links, sharing and refresh. On Android 6.0 and later, onCreate requests external-storage
 * write access with request code 10 when it is not held. onRequestPermissionsResult prepares
 * DpStatusDatabase only when that request is granted. setupViewPager fills TabsAdapter before
 * TabLayout is bound to the pager, so the tabs take their titles from the adapter. Pressing back
 * opens a confirmation dialog instead of leaving at once.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import media.tool.dpandstatus2019.developer.AppCont.fragments.CategoriesFragment;
import media.tool.dpandstatus2019.developer.AppCont.fragments.FavoritesCategoriesFragment;
import media.tool.dpandstatus2019.developer.AppCont.fragments.StatusGridFragment;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;

public class MainActivity extends AppCompatActivity {
    ViewPager viewPager;
    TabLayout tabLayout;
    Toolbar toolbar;

    /**
     * Tabs keep the order they are added in, so Latest DPs is index 0, Trending DPs 1 and
     * Categories 2; the pager then opens on Categories.
     */
    private void setupViewPager(ViewPager viewPager2) {
        TabsAdapter tabsAdapter = new TabsAdapter(getSupportFragmentManager());


        tabsAdapter.addFragment(new FavoritesCategoriesFragment(), "Latest DPs");

        tabsAdapter.addFragment(new StatusGridFragment(), "Trending DPs");

        tabsAdapter.addFragment(new CategoriesFragment(), "Categories");
        viewPager2.setAdapter(tabsAdapter);
        viewPager2.setCurrentItem(2);
    }

    public boolean isIntentResolvable(Intent intent) {
        // Only activities that accept default-category intents count. Checking first avoids
        // ActivityNotFoundException from startActivity.
        return getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    /**
     * Serves prebuilt fragment instances; fragments and titles are parallel lists, so index i of
     * each belongs to the same tab.
     */
    class TabsAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        TabsAdapter(FragmentManager fm2) {
            super(fm2);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return titles.get(i);
        }

        /**
         * Adding to both lists in one call keeps them the same length, which getPageTitle relies
         * on for every index below getCount.
         */
        void addFragment(Fragment fragment, String str) {
            fragments.add(fragment);
            titles.add(str);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is not passed to super here; whether the activity closes depends on the listeners
        // on the dialog's yes and no buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Exit");
        builder.setMessage("Are you sure you want to exit from app?");
        builder.setPositiveButton(android.R.string.yes, new ExitDialogConfirmListener(this));
        builder.setNegativeButton(android.R.string.no, new ExitDialogCancelListener(this));
        builder.show();
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Runtime permission requests exist only from API 23, and 0 is PERMISSION_GRANTED. When
        // the permission is already held, or on older versions, no request is made, and
        // prepareDatabase is not called from this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 10);
        }
        viewPager = findViewById(R.id.main_pager);
        setupViewPager(viewPager);
        tabLayout = findViewById(R.id.main_tabs);
        // Binding after the adapter is set lets the tabs be built from its page titles.
        tabLayout.setupWithViewPager(viewPager);
        // The first child of TabLayout is expected to be its tab strip; the instanceof check skips
        // the divider styling if it is anything else.
        View viewChild = tabLayout.getChildAt(0);
        if (viewChild instanceof LinearLayout) {
            LinearLayout viewGroup = (LinearLayout) viewChild;
            // Dividers only between tabs, not at the ends. The drawable's 2x1 size sets the
            // divider width.
            viewGroup.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(R.color.tab_divider));
            drawable.setSize(2, 1);
            // 25 pixels of padding at each end of every divider keeps it shorter than the tab
            // height.
            viewGroup.setDividerPadding(25);
            viewGroup.setDividerDrawable(drawable);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every handled item returns false, as does the fall-through, so the menu click is reported as
     * not consumed.
     */
    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intent intent = null;
        switch (menuItem.getItemId()) {

            case R.id.more_apps:
                // Picks one of two store URLs, depending on isSamsungStoreInstalled.
                Uri uri = Uri.parse(isSamsungStoreInstalled() ? "http://apps.samsung.com/appquery/appDetail.as?appId=YOUR_SELLER_ID" : "https://play.google.com/store/apps/developer?id=Sample+Studio");
                intent = new Intent("android.intent.action.VIEW", uri);
                // If no activity can handle the VIEW intent, a toast is shown in place of
                // startActivity.
                if (!isIntentResolvable(intent)) {
                    Toast.makeText(this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                    return false;
                }
                startActivity(intent);
                return false;
            case R.id.rate_app:
                String GalaxyAppUrl = "http://apps.samsung.com/appquery/appDetail.as?appId=";
                // Both branches append this app's package name, so the link points at its own
                // store listing.
                if (isSamsungStoreInstalled()) {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse(GalaxyAppUrl + getPackageName())));
                    return false;
                }
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                return false;
            case R.id.refresh:
                // recreate destroys and rebuilds the activity, so onCreate and its tab setup run
                // again.
                recreate();
                return false;
            case R.id.share_app:
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.TEXT", getString(R.string.app_name) + " - Install from this link - https://play.google.com/store/apps/details?id=" + getPackageName());
                intent2.setType("text/plain");
                // intent stays null unless the share intent resolves, and the null check below
                // then picks the toast over startActivity.
                if (isIntentResolvable(intent2)) {
                    intent = intent2;
                }
                if (intent != null) {
                    startActivity(intent);
                    break;
                } else {
                    Toast.makeText(this, "There is no app availalbe for this task", Toast.LENGTH_SHORT).show();
                    break;
                }
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Only code 10, the request from onCreate, is handled here; any other code goes to the
        // superclass.
        switch (i) {
            case 10:
                // A denial is silent.
                boolean granted = iArr.length > 0 && iArr[0] == 0;
                if (granted) {
                    new DpStatusDatabase(this).prepareDatabase();
                    return;
                } else {
                    return;
                }
            default:
                super.onRequestPermissionsResult(i, strArr, iArr);
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    boolean isSamsungStoreInstalled() {
        // The loop checks every installed package, and the name comparison ignores case.
        for (ApplicationInfo applicationInfo : getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA)) {
            if (applicationInfo.packageName.equalsIgnoreCase("com.sec.android.app.samsungapps")) {
                return true;
            }
        }
        return false;
    }
}
