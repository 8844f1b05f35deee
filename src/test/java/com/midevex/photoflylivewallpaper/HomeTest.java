/*
 * Drives the splash and home activities under Robolectric, either with no active network or
 * against a local HTTP server that serves the files under stubs/feed. serveFeed starts that server
 * on a free port and rewrites FirstActivity1's static feed URLs, so it must run before the
 * activity is built; the @After method stops it again. runUntil pumps the main looper in real
 * wall-clock time, which lets feed downloads on other threads post their results back while a test
 * waits on a condition. LauncherTest reuses offline, serveFeed and runUntil, and this class in
 * turn uses Start.tap.
 */
package com.midevex.photoflylivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.midevex.data.AppData;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The splash and home screens, online against the feed files of stubs/feed served here, and offline. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Set only by the test that goes online; the other tests leave it null, which is why stop
     * checks for null.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            // A delay of 0 closes the server at once instead of letting open exchanges finish.
            server.stop(0);
        }
    }

    /**
     * With the shadow ConnectivityManager's active network info set to null, the app's
     * connectivity check finds no network; LauncherTest calls this as well.
     */
    static void offline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Serves stubs/feed on this machine and points the feed URLs there. */
    static HttpServer serveFeed() throws Exception {
        // Port 0 lets the system pick any free port, and a backlog of 0 asks for the system
        // default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request path is resolved under stubs/feed, relative to the working directory;
            // for example, /lwp2.xml is read from stubs/feed/lwp2.xml.
            byte[] body = Files.readAllBytes(Paths.get("stubs/feed", exchange.getRequestURI().getPath()));
            // The declared length equals the body's byte count, so the client reads exactly the
            // file.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // These are static fields, so every FirstActivity1 built after this call uses the local
        // server.
        FirstActivity1.lwpFeedUrl = base + "lwp2.xml";
        FirstActivity1.newAppsFeedUrl = base + "newapps.xml";
        return server;
    }

    /** Runs the main looper in real time until done, or the time is up. */
    public static void runUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // The deadline is measured on the wall clock, not on looper time, because the background
        // network work runs in real time.
        long end = System.currentTimeMillis() + millis;
        // The condition is checked before any idling, so the method returns at once if it already
        // holds; on timeout it returns quietly and the caller's assertions report the failure.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives other threads real time to finish and post to the main looper.
            Thread.sleep(20);
        }
    }

    @Test
    public void splashOpensHomeAfterTwoSecondsOffline() throws Exception {
        offline();
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        // idleFor moves the paused looper's clock forward, so delayed posts run without any real
        // waiting; after 1900 ms nothing has started, and after 2100 ms the home screen has, which
        // places the splash delay between those two values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(FirstActivity1.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOnlineWaitsForTheAdUntilItsTimeoutUnlessLeft() throws Exception {
        // Taken before either splash is built, so the 7000 ms bound covers the whole run.
        long started = System.currentTimeMillis();
        ActivityController<SpalshActivity> left = Robolectric.buildActivity(SpalshActivity.class).setup();
        // The first splash is left with back and destroyed; the final check shows it never opens
        // the home screen later.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        SpalshActivity splash = Robolectric.buildActivity(SpalshActivity.class).setup().get();
        Intent[] next = new Intent[1];
        // This reads the application's shadow rather than one activity's, so a start from either
        // splash would be caught; the one-element array carries the intent out of the lambda.
        runUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 12000);
        // Online, the splash holds for at least 7 s of real time before it moves on.
        assertTrue(System.currentTimeMillis() - started >= 7000);
        assertEquals(FirstActivity1.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // the splash left with back opens nothing, though its wait would have ended by now
        runUntil(() -> false, 1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeOnlineFillsMoreAppsAndExitDialogFromTheTwoFeeds() throws Exception {
        server = serveFeed();
        FirstActivity1 home = Robolectric.buildActivity(FirstActivity1.class).setup().get();
        // Polls for up to 10 s until the feed download has put at least three entries into
        // AppData.apps.
        runUntil(() -> AppData.apps.size() >= 3, 10000);
        assertEquals("Photo Fly Live Wallpaper", home.getSupportActionBar().getTitle());
        // the second feed fills the more apps row, the first the exit dialog
        assertEquals("Bubble Sky", AppData.apps.get(0).getAppName());
        // appList is static on FirstActivity1 and is expected to hold five entries.
        assertEquals(5, FirstActivity1.appList.size());
        RecyclerView row = home.findViewById(R.id.app_recyclerview);
        // The pending main-thread work runs first, and then the row is measured and laid out at
        // 1000x200 by hand, so its children get real bounds for the tap.
        shadowOf(Looper.getMainLooper()).idle();
        row.measure(0, 0);
        row.layout(0, 0, 1000, 200);
        android.view.View second = row.getChildAt(1);
        // The tap lands one pixel inside the second child's top-left corner, as a down and an up
        // event.
        Start.tap(row, second.getLeft() + 1, second.getTop() + 1);
        assertEquals("market://details?id=com.sample.ocean.waves", shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.setwallpaper).performClick();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, shadowOf(home).getNextStartedActivity().getAction());
        shadowOf(home).clickMenuItem(R.id.like);
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());

        // Pressing back online opens the exit dialog instead of finishing the activity.
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertEquals("Snow Globe", ((TextView) exit.findViewById(R.id.thirdText)).getText().toString());
        exit.findViewById(R.id.cancelImage).performClick();
        // Cancel closes the dialog and keeps the home screen open; the second back press opens a
        // new dialog, whose exit button then finishes the activity.
        assertTrue(!exit.isShowing() && !home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitImage).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeOfflineAsksForInternetAndBackFinishes() {
        offline();
        FirstActivity1 home = Robolectric.buildActivity(FirstActivity1.class).setup().get();
        // Offline, the more apps item starts nothing and shows a dialog.
        shadowOf(home).clickMenuItem(R.id.moreapps);
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Offline, a single back press finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
