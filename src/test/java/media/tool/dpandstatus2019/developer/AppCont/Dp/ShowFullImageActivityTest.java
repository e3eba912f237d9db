/*
 * Exercises the full-frame viewer's five buttons on frame 4 of set 2, which is drawable g5. Each
 * test opens the viewer as a user would, then checks what reached the favourites database,
 * external storage, the wallpaper manager and the started intents. The ids map to actions as the
 * test shows: shareDp toggles the favourite, cropDp saves to the gallery, setAsDp sets the
 * wallpaper, saveDp shares and downloadDp runs set-as. The static helpers chosen,
 * assertNothingChosen, assertContentUri and assertPng are also used by FullscreenActivityTest.
 */
package media.tool.dpandstatus2019.developer.AppCont.Dp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import media.tool.dpandstatus2019.developer.AppCont.utils.FavoriteDatabase;
import media.tool.dpandstatus2019.developer.R;

@RunWith(RobolectricTestRunner.class)
public class ShowFullImageActivityTest {
    /**
     * Rebuilt by openFrame before every test.
     */
    ShowFullImageActivity viewer;

    /** Opens the viewer on frame 4 of set 2 through the frame grid, as a user does. */
    @Before
    public void openFrame() {
        // FileProvider keeps its roots in a static cache, while each test has its own storage.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // onItemClick(4) picks the fifth frame of set 2, g5, which is why the favourite key below
        // is R.drawable.g5.
        CatagroryListActivity.lastIndex = 2;
        Robolectric.buildActivity(FrameListActivity.class).setup().get().onItemClick(4);
        // Built with no intent, so the frame set and position come from the static state set just
        // above.
        viewer = Robolectric.buildActivity(ShowFullImageActivity.class).setup().get();
    }

    /** Favourite toggle, save, wallpaper, share and set-as on the shown frame. */
    @Test
    public void actionsOnTheShownFrame() throws Exception {
        // Granted first, because without this permission every button only asks for it, as
        // permissionRefusedWritesNothing shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageView favourite = viewer.findViewById(R.id.shareDp);
        // The favourite is stored under the drawable id written as a string.
        String key = String.valueOf(R.drawable.g5);
        // The first click makes the frame a favourite and shows ic_fav_add; the second click
        // removes it and shows ic_fav_remove.
        favourite.performClick();
        assertTrue(new FavoriteDatabase(viewer).isFavorite(key));
        assertEquals(R.drawable.ic_fav_add, shadowOf(favourite.getDrawable()).getCreatedFromResId());
        favourite.performClick();
        assertFalse(new FavoriteDatabase(viewer).isFavorite(key));
        assertEquals(R.drawable.ic_fav_remove, shadowOf(favourite.getDrawable()).getCreatedFromResId());

        viewer.findViewById(R.id.cropDp).performClick();
        // The toast text is matched exactly, spelling included.
        assertEquals("Image save sucessfully", ShadowToast.getTextOfLatestToast());
        // The saved copy goes into a folder named after the app in external storage, and exactly
        // one file is expected there.
        File gallery = new File(Environment.getExternalStorageDirectory(), viewer.getString(R.string.app_name));
        assertEquals(1, gallery.list().length);
        // The first broadcast sent carries the saved file's path as its data.
        assertEquals(new File(gallery, gallery.list()[0]).getPath(),
                shadowOf(viewer).getBroadcastIntents().get(0).getData().getPath());

        viewer.findViewById(R.id.setAsDp).performClick();
        WallpaperManager wallpaper = WallpaperManager.getInstance(viewer);
        // A bitmap in the system wallpaper slot shows that the wallpaper was set.
        assertNotNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));

        viewer.findViewById(R.id.saveDp).performClick();
        // Share opens a chooser around ACTION_SEND, with a PNG stream served by the .fileprovider
        // authority.
        Intent send = chosen(viewer, Intent.ACTION_SEND);
        assertEquals("image/png", send.getType());
        assertContentUri(send.getParcelableExtra(Intent.EXTRA_STREAM), ".fileprovider");
        // The shared bytes are first written to Image_temp.png under a fixed folder name, and that
        // file's header is checked.
        assertPng(new File(Environment.getExternalStorageDirectory(), "DP and Status 2019/Image_temp.png"));

        viewer.findViewById(R.id.downloadDp).performClick();
        Intent setAs = chosen(viewer, Intent.ACTION_ATTACH_DATA);
        assertContentUri(setAs.getData(), ".fileprovider");
        // Masking with the flag checks that read permission is granted, whatever other flags are
        // also set.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, setAs.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Below Android 6 set-as shares the gallery copy through the ".provider" authority. */
    @Test
    public void setAsBeforeMarshmallowUsesTheProviderAuthority() {
        // SDK_INT is a static field, so it is put back in finally even if the click throws;
        // otherwise later tests would run as Android 5.1.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            viewer.findViewById(R.id.downloadDp).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The chooser is read after the field is restored, since only the click needs the older
        // version.
        Uri uri = chosen(viewer, Intent.ACTION_ATTACH_DATA).getData();
        assertContentUri(uri, ".provider");
        // The URI has to end with the gallery copy's file name, which is kept in the static
        // savedImagePath.
        assertTrue(uri.getPath().endsWith(new File(ShowFullImageActivity.savedImagePath).getName()));
    }

    /** When storage can't be written, save, share and set-as say so and offer nothing. */
    @Test
    public void failedWritesAreToldAndOfferNothing() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Plain files are created where the two folders would go, so neither directory can be made
        // and each write fails.
        assertTrue(new File(Environment.getExternalStorageDirectory(), viewer.getString(R.string.app_name)).createNewFile());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DP and Status 2019").createNewFile());
        for (int button : new int[] {R.id.cropDp, R.id.saveDp, R.id.downloadDp}) {
            // Reset for each button, so the toast checked is the one this click showed.
            ShadowToast.reset();
            viewer.findViewById(button).performClick();
            assertEquals("There is some problem occurs, Please try again", ShadowToast.getTextOfLatestToast());
        }
        assertNothingChosen(viewer);
        assertTrue(shadowOf(viewer).getBroadcastIntents().isEmpty());
    }

    /** Without the storage permission no action writes, shares or stores anything. */
    @Test
    public void permissionRefusedWritesNothing() {
        // All five buttons are tried without the permission. Each one must request
        // WRITE_EXTERNAL_STORAGE and do nothing else.
        for (int button : new int[] {R.id.shareDp, R.id.cropDp, R.id.setAsDp, R.id.saveDp, R.id.downloadDp}) {
            viewer.findViewById(button).performClick();
            assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    shadowOf(viewer).getLastRequestedPermission().requestedPermissions);
        }
        assertFalse(new FavoriteDatabase(viewer).isFavorite(String.valueOf(R.drawable.g5)));
        // External storage stays empty: no gallery folder and no temp file were made.
        assertArrayEquals(new String[0], Environment.getExternalStorageDirectory().list());
        assertNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNothingChosen(viewer);
    }

    /** None of the activities started since the last look is a chooser. */
    public static void assertNothingChosen(Activity activity) {
        // Drains the started-activity queue, so a later check starts from an empty queue.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_CHOOSER, started.getAction());
        }
    }

    /** The intent offered in the chooser the activity started last. */
    public static Intent chosen(Activity activity, String action) {
        // Removes the intent it reads from the started queue. That intent must be a chooser whose
        // EXTRA_INTENT carries the given action.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent offered = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, offered.getAction());
        return offered;
    }

    /** The shared temp file holds PNG data, as its name and type say. */
    public static void assertPng(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            // The first four bytes must be the start of the PNG signature, 0x89 followed by "PNG".
            assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, in.readNBytes(4));
        }
    }

    /** The URI has the given authority, and its provider starts and names a non-empty file. */
    public static void assertContentUri(Uri uri, String authority) {
        assertEquals("content", uri.getScheme());
        // The authority is the package name plus the given suffix, .fileprovider or .provider.
        assertEquals("media.tool.dpandstatus2019.developer" + authority, uri.getAuthority());
        // Querying through the resolver starts the provider. The first row's SIZE must be above
        // zero, so the file exists and holds data; try-with-resources closes the cursor.
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertTrue(cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE)) > 0);
        }
    }
}
