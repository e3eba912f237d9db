/*
 * Drives FullscreenActivity against the server inherited from OnlineServerTestBase. The first test
 * opens a category's image grid, taps an image and checks that the viewer shows it, then that
 * like, save, wallpaper, set-as and share each reach the server, storage, the wallpaper manager or
 * a chooser. The second test blocks the Wallpaper folder and stops the server to check that
 * failures show a toast, start nothing and close their dialogs. popularIds reads back the server's
 * order of popular ids, so a like shows up as a change in that order.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import media.tool.dpandstatus2019.developer.AppCont.Dp.ShowFullImageActivityTest;
import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;
import models.CategoryItem;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The viewer opened from a category's images: favourite and like, save, wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenActivityTest extends OnlineServerTestBase {
    /**
     * Posts category_id 1 to the popular script and returns each entry's category_id in the order
     * the server sends them. That order is what the like test watches change.
     */
    static List<String> popularIds() throws Exception {
        JSONArray data = new JSONObject(ApiEndpoints.postForm(ApiEndpoints.popularScript,
                List.<NameValuePair>of(new BasicNameValuePair("category_id", "1")))).getJSONArray("data");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < data.length(); i++)
            ids.add(data.getJSONObject(i).getString("category_id"));
        return ids;
    }

    @Test
    public void viewerOpensOnTheTappedImageAndActsOnIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps its roots in a static cache, while each test has its own storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Here catId is a string extra, unlike the integer extra that the status list takes.
        Intent love = new Intent(RuntimeEnvironment.getApplication(), CategoryImagesActivity.class)
                .putExtra("catId", "1").putExtra("catName", "Love");
        CategoryImagesActivity images = Robolectric.buildActivity(CategoryImagesActivity.class, love).setup().get();
        // Category 1 has four images, so the grid is ready once four children are laid out.
        waitFor(() -> images.recyclerView.getChildCount() == 4);
        // Taps position 1, the second image, whose id is "2"; the viewer must open on page 1.
        tap(images.recyclerView, 1);
        // The viewer is built from the intent the grid started, so the image list and position
        // come from that intent.
        FullscreenActivity viewer = Robolectric.buildActivity(FullscreenActivity.class,
                shadowOf(images).getNextStartedActivity()).setup().get();
        assertEquals(1, viewer.viewPager.getCurrentItem());
        assertEquals("2", viewer.imageList.get(1).getId());
        assertEquals("Love", viewer.getSupportActionBar().getTitle());

        // Before the like, id 2 stands fourth in the server's order.
        assertEquals(List.of("1", "7", "3", "2", "5", "4", "6", "8"), popularIds());
        viewer.likeButton.performClick();
        assertTrue(viewer.favoriteStore.isFavorite("2"));
        // After the like, the server moves 2 to second place. The checked exception from
        // popularIds is wrapped in AssertionError so the condition can be a plain lambda.
        waitFor(() -> {
            try {
                return popularIds().equals(List.of("1", "2", "7", "3", "5", "4", "6", "8"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });

        // Saved as Wallpaper-<id>.jpg under Wallpaper. It is absent before the click, so its
        // existence proves this save.
        File saved = new File(Environment.getExternalStorageDirectory(), "Wallpaper/Wallpaper-2.jpg");
        assertFalse(saved.exists());
        viewer.downloadButton.performClick();
        waitFor(saved::exists);
        // The saved path is also handed to the media scanner.
        waitFor(() -> ShadowMediaScannerConnection.getSavedPaths().contains(saved.getAbsolutePath()));

        viewer.wallpaperButton.performClick();
        waitFor(() -> shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);

        viewer.setAsButton.performClick();
        // Waits using peek, which leaves the intent queued for chosen to take.
        waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent setAs = ShowFullImageActivityTest.chosen(viewer, Intent.ACTION_ATTACH_DATA);
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, setAs.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ShowFullImageActivityTest.assertContentUri(setAs.getData(), ".fileprovider");

        viewer.shareButton.performClick();
        waitFor(() -> shadowOf(viewer).peekNextStartedActivity() != null);
        Intent send = ShowFullImageActivityTest.chosen(viewer, Intent.ACTION_SEND);
        ShowFullImageActivityTest.assertContentUri(send.getParcelableExtra(Intent.EXTRA_STREAM), ".fileprovider");
        // The shared image is written as Image_temp.png in the Wallpaper folder and must hold PNG
        // data.
        ShowFullImageActivityTest.assertPng(new File(Environment.getExternalStorageDirectory(), "Wallpaper/Image_temp.png"));
    }

    /** A failed write says so instead of success; a like the server never answers closes its dialog. */
    @Test
    public void failedWritesAndLikesAreToldAndCloseTheirDialogs() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain file named Wallpaper blocks the folder, so both save and share fail.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Wallpaper").createNewFile());
        // The viewer is built straight from an intent with one image on the test server, without
        // going through the grid.
        ArrayList<CategoryItem> images = new ArrayList<>(List.of(new CategoryItem("2", ApiEndpoints.serverAddress + "images/circle.png")));
        FullscreenActivity viewer = Robolectric.buildActivity(FullscreenActivity.class,
                new Intent().putExtra("imagelist", images).putExtra("position", 0)).setup().get();
        for (ImageView button : List.of(viewer.downloadButton, viewer.shareButton)) {
            ShadowToast.reset();
            button.performClick();
            waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals("There is some problem occurs, Please try again", ShadowToast.getTextOfLatestToast());
        }
        // No AlertDialog is shown for the failures; the toast is the only report.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof AlertDialog));
        // Nothing was started, so no chooser was offered.
        assertNull(shadowOf(viewer).getNextStartedActivity());

        // Stopping the server with no delay leaves the like request unanswered, and its dialog
        // must still close.
        server.stop(0);
        viewer.likeButton.performClick();
        Dialog liking = ShadowDialog.getLatestDialog();
        assertTrue(liking.isShowing());
        waitFor(() -> !liking.isShowing());
    }
}
