/*
 * Shows one category's statuses as swipeable pages, each with its text, a favorite toggle and font
 * size buttons, under numbered tabs. The status list, start position, category and table names
 * arrive as intent extras. The pager's transition comes from a stored preference. The text size is
 * read from preferences when the adapter is built and written back when the screen is destroyed. A
 * menu entry opens a dialog for jumping to a numbered status.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import media.tool.dpandstatus2019.developer.AppCont.utils.AnimatedOutlineView;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;
import media.tool.dpandstatus2019.developer.AppCont.utils.JazzyViewPager;
import media.tool.dpandstatus2019.developer.AppCont.utils.PreferenceHelper;
import models.FavoriteItem;

public class StatusFullscreenActivity extends android.support.v7.app.AppCompatActivity {

    /**
     * categoryName becomes the toolbar title; the two table names are kept as received from the
     * intent.
     */
    String categoryName, tableName, statusTableName;
    JazzyViewPager viewPager;
    ArrayList<FavoriteItem> statusList;
    /**
     * fontSize starts at 20 and is replaced by the "fontsize" preference when StatusPagerAdapter
     * is created. It is applied to each page as that page is instantiated and saved in onDestroy.
     */
    int initialPosition, fontSize = 20;
    DpStatusDatabase statusDatabase;
    ImageView favoriteButton, shareButton, saveButton, setAsButton;
    SharedPreferences preferences;
    TabLayout tabLayout;

    /**
     * Created with the field, so it already exists when onCreate registers it and calls it
     * directly for page 0.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new StatusPageChangeListener(this);

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activty_status_full_screen);

        Intent intent = getIntent();

        if (intent != null) {
            statusList = (ArrayList<FavoriteItem>) intent.getSerializableExtra("statusList");
            // Position defaults to 0 when the extra is missing, which also leads to the manual
            // page-0 selection below.
            initialPosition = intent.getIntExtra("position", 0);
            categoryName = intent.getStringExtra("catName");
            tableName = intent.getStringExtra("tableName");
            statusTableName = intent.getStringExtra("statusTableName");

        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(categoryName);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        statusDatabase = new DpStatusDatabase(this);

        favoriteButton = findViewById(R.id.status_favorite_button);
        setAsButton = findViewById(R.id.status_set_as_button);
        shareButton = findViewById(R.id.status_share_button);
        saveButton = findViewById(R.id.status_save_button);

        // FindViewbyId for view Pager
        viewPager = findViewById(R.id.view_pager_status_fullscreen);
        tabLayout = findViewById(R.id.tab_layout);
        // Tabs take their labels from StatusPagerAdapter.getPageTitle, so page 0 is labelled "1".
        tabLayout.setupWithViewPager(viewPager);

        //Adding divider between the tabs
        View root = tabLayout.getChildAt(0);
        if (root instanceof LinearLayout) {
            ((LinearLayout) root).setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(getResources().getColor(R.color.transparent));
            // A transparent divider of 2 by 1 px with 25 px divider padding separates the tabs
            // with a gap and no visible line.
            drawable.setSize(2, 1);
            ((LinearLayout) root).setDividerPadding(25);
            ((LinearLayout) root).setDividerDrawable(drawable);
        }

        // initializing the viewpager according to transition selected in Preferences
        // If not selected then default transition is used
        loadTransitionEffect();

        // The listener is added after the adapter is set and before setCurrentItem, so jumping to
        // a non-zero position reports that page to it.
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Selecting page 0 on a new pager does not fire the page change listener,
        // so it is called manually for that position
        if (initialPosition == 0) pageChangeListener.onPageSelected(0);
        // Needs the adapter installed by loadTransitionEffect. ViewPager clamps an index beyond
        // the last page to the last page.
        viewPager.setCurrentItem(initialPosition);

        favoriteButton.setOnClickListener(new StatusFavoriteClickListener(this));

        saveButton.setOnClickListener(new CopyStatusListener(this));

        setAsButton.setOnClickListener(new NextPageListener(this));

        shareButton.setOnClickListener(new StatusShareClickListener(this));

    }

    private void setupViewPager(JazzyViewPager.TransitionEffect effect) {
        // Called from loadTransitionEffect during onCreate. It installs a fresh adapter, whose
        // constructor reloads fontSize, and leaves a 30 px margin between pages.
        viewPager.setTransitionEffect(effect);
        viewPager.setAdapter(new StatusPagerAdapter());
        viewPager.setPageMargin(30);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_status_full_screen, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Dialog prompt range example: with 12 statuses it reads "1 to 12".
        // GoToPageListener handles the entered number.
        if (item.getItemId() == R.id.action_status_go_to_status) {
            // Built fresh on each selection. The number input type allows digits only, so no sign
            // or decimal point can be typed.
            android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(this);
            final EditText edittext = new EditText(this);
            edittext.setInputType(InputType.TYPE_CLASS_NUMBER);
            edittext.setMaxLines(1);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(50, 0, 50, 0);
            edittext.setLayoutParams(lp);
            alert.setMessage("Enter Status Number 1 to " + statusList.size());
            alert.setTitle("Go To Status");
            alert.setView(edittext);
            alert.setPositiveButton("Go", new GoToPageListener(this, edittext));

            alert.setNegativeButton("Cancel", new CancelListener(this));

            alert.show();
        }

        return false;
    }


    /**
     * Builds one inflated page per status on demand. Each page is registered with JazzyViewPager
     * by position, and destroyItem finds it again by that same position.
     */
    class StatusPagerAdapter extends android.support.v4.view.PagerAdapter {
        final StatusFullscreenActivity activity = StatusFullscreenActivity.this;

        public StatusPagerAdapter() {
            // Runs each time setupViewPager builds an adapter, reloading the saved size with 20 as
            // the fallback.
            fontSize = preferences.getInt("fontsize", 20);
        }

        @Override
        public int getCount() {
            // The page count equals the status count, which the go-to dialog also uses as its
            // upper bound.
            return statusList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // One-based tab label: position 0 shows "1" and position 11 shows "12".
            return String.valueOf(position + 1);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(StatusFullscreenActivity.this).inflate(R.layout.status_page, null);

            TextView statusText = view.findViewById(R.id.status_text_view);

            // increase or decrease the font size of the status
            ImageView increaseFontSizeButton, decreaseFontSizeButton;
            increaseFontSizeButton = view.findViewById(R.id.status_font_size_up);
            decreaseFontSizeButton = view.findViewById(R.id.status_font_size_down);

            final ImageView favoriteStatusToggle = view.findViewById(R.id.full_image_page_favorite_toggle);
            statusText.setText(statusList.get(position).getText());

            // A value of 0 marks a non-favorite status and any other value a favorite; this picks
            // the toggle's initial icon.
            int status = statusList.get(position).getFavorite();

            if (status == 0)
                favoriteStatusToggle.setImageResource(R.drawable.ic_favorite_border_white_24dp);
            else
                favoriteStatusToggle.setImageResource(R.drawable.ic_action_favorite);

            increaseFontSizeButton.setOnClickListener(new IncreaseFontListener(this, statusText));

            decreaseFontSizeButton.setOnClickListener(new DecreaseFontListener(this, statusText));

            // Applies whatever fontSize holds at the moment this page is built.
            statusText.setTextSize(fontSize);

            favoriteStatusToggle.setOnClickListener(new PageFavoriteClickListener(this, position, favoriteStatusToggle));

            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            viewPager.setObjectForPosition(view, position); // Mandatory call to JazzyViewPager
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view by position through JazzyViewPager's stored mapping, not through
            // the object argument.
            container.removeView(viewPager.findViewFromObject(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages may be wrapped in an AnimatedOutlineView; in that case its first child is the
            // object that instantiateItem returned.
            if (view instanceof AnimatedOutlineView)
                return ((AnimatedOutlineView) view).getChildAt(0) == object;

            return view == object;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // commit writes synchronously, storing whatever fontSize holds when the screen closes.
        preferences.edit().putInt("fontsize", fontSize).commit();

    }

    public void loadTransitionEffect() {
        // Reads the transition setting as a string with "11" as the fallback. A stored value that
        // is not an integer makes parseInt throw NumberFormatException.
        int effectId = Integer.parseInt(PreferenceHelper.getPreference(PreferenceHelper.transitionKey,
                "11", this));
        JazzyViewPager.TransitionEffect transitionEffect = PreferenceHelper.getTransitionEffect(effectId);
        setupViewPager(transitionEffect);
    }

}
