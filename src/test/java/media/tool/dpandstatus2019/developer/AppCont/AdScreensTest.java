/*
 * Runs the screens that carry an interstitial or a native ad slot under Robolectric. The first
 * test checks that tearing a screen down while its interstitial is still loading closes the
 * loading dialog it showed. The second checks that a native ad with no images can be bound both
 * through the status list's listener and through CatagroryListActivity.bindNativeAd. The status
 * list needs a category, so prepareStatuses fills the database before each test and keeps a ready
 * intent that both tests reuse.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

import media.tool.dpandstatus2019.developer.AppCont.Dp.CatagroryListActivity;
import media.tool.dpandstatus2019.developer.AppCont.Dp.FrameListActivity;
import media.tool.dpandstatus2019.developer.AppCont.Dp.ShowFullImageActivity;
import media.tool.dpandstatus2019.developer.AppCont.fragments.FavoritesFragment;
import media.tool.dpandstatus2019.developer.AppCont.fragments.StatusFragment;
import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens with an interstitial or a native ad slot, as the ad services answer them.
 */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    /**
     * Intent for StatusListActivity that names one category with its id, title and two table
     * names. It is rebuilt before every test.
     */
    Intent statuses;

    @Before
    public void prepareStatuses() {
        // The database is prepared first, so the tables named in the intent below are in place
        // when StatusListActivity is built.
        new DpStatusDatabase(RuntimeEnvironment.getApplication()).prepareDatabase();
        statuses = new Intent(RuntimeEnvironment.getApplication(), StatusListActivity.class).putExtra("catId", 2)
                .putExtra("catName", "Missing You").putExtra("tableName", "love_categories")
                .putExtra("statusTableName", "love_statuses");
    }

    /** Leaving a screen while its interstitial loads closes its loading dialog. */
    @Test
    public void leavingAnInterstitialScreenClosesItsLoadingDialog() {
        // The frame viewer pages through the frames of the set its grid was opened on.
        CatagroryListActivity.lastIndex = 1;
        // Only create() runs here, which is enough to fill the frame set before
        // ShowFullImageActivity is built in the loop; FrameListActivity itself is not among the
        // screens checked.
        Robolectric.buildActivity(FrameListActivity.class).create();
        // The two fragments are listed among the Activity classes, so they are built and torn down
        // the same way as the other screens.
        List<Class<? extends Activity>> screens = List.of(CatagroryListActivity.class, ShowFullImageActivity.class,
                FavoritesFragment.class, StatusFragment.class, StatusListActivity.class);
        for (Class<? extends Activity> screen : screens) {
            // Only StatusListActivity gets an intent, and the rest are built with null. setup()
            // runs create through resume, so the screen's loading dialog is up by the time it
            // returns.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen,
                    screen == StatusListActivity.class ? statuses : null).setup();
            // Read straight after setup, the latest dialog is the one this screen just showed.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // pause, stop and destroy in lifecycle order, as leaving the screen does. The screen's
            // simple name labels any failure.
            controller.pause().stop().destroy();
            assertFalse(screen.getSimpleName(), loading.isShowing());
        }
    }

    /** A native ad without images binds its texts and leaves the main image empty. */
    @Test
    public void aNativeAdWithoutImagesBinds() {
        // Anonymous ad with a headline, body and call to action, but a null icon, advertiser,
        // price, rating and store, and an empty image list, so the binding meets absent values for
        // each optional field.
        UnifiedNativeAd ad = new UnifiedNativeAd() {
            public String getAdvertiser() { return null; }
            public String getBody() { return "Body"; }
            public String getCallToAction() { return "Open"; }
            public String getHeadline() { return "Headline"; }
            public NativeAd.Image getIcon() { return null; }
            public List<NativeAd.Image> getImages() { return List.of(); }
            public String getPrice() { return null; }
            public Double getStarRating() { return null; }
            public String getStore() { return null; }
            public VideoController getVideoController() { return new VideoController(); }
        };
        StatusListActivity list = Robolectric.buildActivity(StatusListActivity.class, statuses).setup().get();
        // The status list's own ad_container is the slot that the listener fills.
        LinearLayout slot = list.findViewById(R.id.ad_container);
        // Binding through the listener inflates the ad layout into the slot, and the headline text
        // shows that it landed there.
        new NativeAdLoadedListener(list, slot).onUnifiedNativeAdLoaded(ad);
        assertEquals("Headline", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());

        // A second view is inflated with no parent so bindNativeAd can be called directly, with
        // empty VideoLifecycleCallbacks.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) list.getLayoutInflater().inflate(R.layout.ad_unified, null);
        CatagroryListActivity.bindNativeAd(ad, adView, new VideoController.VideoLifecycleCallbacks() { });
        assertEquals("Body", ((TextView) adView.findViewById(R.id.ad_body)).getText().toString());
        // With no images, the main image has no drawable and the media view is set to GONE.
        assertNull(((ImageView) adView.findViewById(R.id.ad_image)).getDrawable());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_media).getVisibility());
    }
}
