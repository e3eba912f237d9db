/*
 * Opens the status reader on the asset database and works through its controls in one test. It
 * covers paging, font size, favourite toggling from the toolbar and from the page, the
 * go-to-number dialog, copying, the next-page button and sharing. The helpers look up views inside
 * the page the pager currently shows, and read back which drawable resource an image view was
 * built from. One helper drives the go-to dialog by typing into its text field and pressing OK.
 * State carries over from step to step, so each check assumes the page and favourite state the
 * previous step left behind.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import media.tool.dpandstatus2019.developer.AppCont.utils.DpStatusDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The reader over Sweet Words' three statuses, opened on the second.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusFullscreenActivityTest {
    /**
     * Assigned by the test before any helper runs; page and goTo both read it.
     */
    StatusFullscreenActivity reader;

    View page(int id) {
        // Searches only inside the view of the current pager item, since other pages built from
        // the same layout can be attached at the same time with the same ids.
        return ((View) reader.viewPager.findViewFromObject(reader.viewPager.getCurrentItem())).findViewById(id);
    }

    /** The drawable resource an image view shows. */
    static int icon(View view) {
        // The drawable's shadow records the resource it was created from, which lets icons be
        // compared by their R.drawable constant.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first search that returns the first EditText found under view, or null if the tree
     * holds none.
     */
    static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }

    void goTo(String number) {
        // Calls the options menu handler directly with a fake menu item carrying the go-to
        // action's id, without inflating a real menu.
        reader.onOptionsItemSelected(new RoboMenuItem(R.id.action_status_go_to_status));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's text field is found by walking its decor view, since the test holds no
        // reference to it.
        field(dialog.getWindow().getDecorView()).setText(number);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the OK click left on the main looper before the caller asserts on the
        // toast or the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void readerPagesStatusesAndActsOnTheCurrentOne() {
        Context app = RuntimeEnvironment.getApplication();
        DpStatusDatabase database = new DpStatusDatabase(app);
        // Puts the asset database in place, so getStatuses below reads the seeded rows.
        database.prepareDatabase();
        // Category 1 of love_statuses holds three statuses, and position 1 asks the reader to open
        // on the second one.
        Intent intent = new Intent(app, StatusFullscreenActivity.class)
                .putExtra("statusList", database.getStatuses(1, "love_statuses")).putExtra("position", 1)
                .putExtra("catName", "Sweet Words").putExtra("statusTableName", "love_statuses");
        reader = Robolectric.buildActivity(StatusFullscreenActivity.class, intent).setup().get();
        assertEquals(1, reader.viewPager.getCurrentItem());
        // Tab titles are one-based, so the tab at index 2 reads "3".
        assertEquals("3", reader.tabLayout.getTabAt(2).getText());
        assertEquals("My favourite place is right next to you.",
                ((TextView) page(R.id.status_text_view)).getText().toString());

        // Both buttons change the reader's fontSize field. The down run has one more tap than the
        // up run, yet it ends at 18, which checks where decreasing stops.
        for (int i = 0; i < 5; i++) page(R.id.status_font_size_up).performClick();
        assertEquals(26, reader.fontSize);
        for (int i = 0; i < 6; i++) page(R.id.status_font_size_down).performClick();
        assertEquals(18, reader.fontSize);

        // The toolbar favourite acts on the current page, the second status of Sweet Words, whose
        // id in love_statuses is 2.
        reader.favoriteButton.performClick();
        assertEquals("Added to Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(2, database.getFavouriteStatuses(1, "love_statuses").get(0).getId());
        // The page's own toggle mirrors the toolbar state. Both show the filled icon after adding,
        // and a click on the page toggle removes the favourite and puts the border icon back on
        // the toolbar button.
        assertEquals(R.drawable.ic_action_favorite, icon(page(R.id.full_image_page_favorite_toggle)));
        page(R.id.full_image_page_favorite_toggle).performClick();
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertEquals(0, database.getFavouriteStatuses(1, "love_statuses").size());
        assertEquals(R.drawable.ic_favorite_border_white_24dp, icon(reader.favoriteButton));

        // Numbers outside 1 to 3 are refused with a range toast: "0" is below the first status and
        // "4" is past the third.
        for (String bad : new String[]{"0", "4"}) {
            goTo(bad);
            assertEquals("Enter Status Number 1 to 3", ShadowToast.getTextOfLatestToast());
        }
        // Text that is not a number gets a different toast from the range error.
        goTo("ten");
        assertEquals("Enter Valid Number", ShadowToast.getTextOfLatestToast());
        // The dialog takes one-based numbers, so status 3 lands on pager index 2.
        goTo("3");
        assertEquals(2, reader.viewPager.getCurrentItem());

        // Copies the current page's text, here the third status, to the system clipboard.
        reader.saveButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Every song reminds me of you.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // On the last page the set-as button only shows a toast and leaves the page where it is.
        reader.setAsButton.performClick();
        assertEquals("Last Page", ShadowToast.getTextOfLatestToast());
        assertEquals(2, reader.viewPager.getCurrentItem());
        goTo("1");
        // From status 1, at index 0, the same button moves forward to index 1.
        reader.setAsButton.performClick();
        assertEquals(1, reader.viewPager.getCurrentItem());

        // Sharing wraps a text/plain ACTION_SEND in a chooser. The inner intent is read from
        // EXTRA_INTENT and carries the current page's text, which is the second status again.
        reader.shareButton.performClick();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("My favourite place is right next to you.", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
