/*
 * Base class for tests that talk to the stub HTTP server. Before each test it empties
 * ApiEndpoints' two static image lists and then starts the server. After each test it stops the
 * server again, so the same port is free for the next test. Subclasses also get three helpers: one
 * pumps the main looper until a condition holds, one sends a touch tap to a RecyclerView row, and
 * one reduces category items to their ids.
 */
package media.tool.dpandstatus2019.developer.AppCont;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import dpserver.DpServer;
import media.tool.dpandstatus2019.developer.AppCont.utils.ApiEndpoints;
import models.CategoryItem;

import org.junit.After;
import org.junit.Before;

/**
 * Runs the stub server (stubs/server) on the port of ApiEndpoints.serverAddress during each test.
 */
public abstract class OnlineServerTestBase {
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // These lists are static fields, so items left by an earlier test are cleared before the
        // server starts.
        ApiEndpoints.latestImages.clear();
        ApiEndpoints.popularImages.clear();
        server = DpServer.start(new URL(ApiEndpoints.serverAddress).getPort());
    }

    @After
    public void stopServer() {
        // stop(0) shuts the server down without a grace period, so the port can be bound again by
        // the next test's start.
        server.stop(0);
    }

    /** Runs the main looper until done holds; requests and image loads run on real threads. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls at most 600 times. Each round sleeps 25 ms of real time and advances the looper
        // clock by 25 ms, so the wait gives up after about 15 seconds and the assertTrue below
        // then fails the test.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps the list's row at position (RecyclerItemClickListener reads touches). */
    static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // Aims at the centre of the row in the list's coordinates: a row with top 100 and height
        // 80 is hit at y = 140.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point, sent through the list so its item
        // touch listener sees a short tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Keeps the items' order, so a whole list of ids can be compared with a single equals check.
     */
    static List<String> ids(List<CategoryItem> items) {
        List<String> ids = new ArrayList<>();
        for (CategoryItem item : items)
            ids.add(item.getId());
        return ids;
    }
}
