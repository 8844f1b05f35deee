/*
 * Tests LauncherActivity and SplashActivity, reading their package-visible fields (progressDialog,
 * app4Text, elapsedSeconds, autoAdvance and the static sponsoredApps) to see their state. Online,
 * the launcher first shows a progress dialog and counts seconds. It builds its views only when an
 * InterstitialListener reports a load or after five seconds, filling its sponsored buttons from
 * the feed served by HomeTest.serveFeed. The offline test uses HomeTest.offline and checks that
 * the views appear at once with empty sponsored slots; waits use HomeTest.runUntil.
 */
package com.midevex.photoflylivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The other version's splash and home screens, online against stubs/feed served here, and offline. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * Set only by the online test, so stop must allow for null.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Clicks the view with that id under root and returns the next intent the launcher started, or
     * null if the click started nothing.
     */
    private static Intent click(LauncherActivity home, View root, int id) {
        root.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void splashOpensLauncherAfterItsDelayUnlessStopped() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Pressing back before the delay does not cancel the advance: nothing starts by 3900 ms,
        // and LauncherActivity has started by 4100 ms.
        splash.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LauncherActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity stopped = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // autoAdvance is cleared after setup but before the looper reaches the delayed step, so
        // even 5 s later the splash starts nothing and stays open.
        stopped.autoAdvance = false;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(stopped).getNextStartedActivity());
        assertFalse(stopped.isFinishing());
    }

    @Test
    public void launcherOnlineWaitsThenShowsSponsoredAppsAndButtons() throws Exception {
        server = HomeTest.serveFeed();
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Right after setup, the progress dialog is showing and the main layout is not inflated
        // yet, so liveWallpaper is not found.
        assertTrue(home.progressDialog.isShowing());
        assertNull(home.findViewById(R.id.liveWallpaper));
        // app4Text stays null until the views are built, so the condition also checks for null;
        // the wait lasts up to 15 s of real time.
        HomeTest.runUntil(() -> home.app4Text != null && home.app4Text.getText().length() > 0, 15000);
        // the interstitial stand-in never loads: the views come after the timeout
        assertEquals(5, home.elapsedSeconds);
        assertFalse(home.progressDialog.isShowing());
        assertEquals("Butterfly Garden", home.app4Text.getText().toString());
        // sponsoredApps is static and holds the five entries from the feed; the banner container
        // gets exactly one child.
        assertEquals(5, LauncherActivity.sponsoredApps.size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.moreApps2).getVisibility());
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.banner)).getChildCount());

        // The window's decor view is used as the root, so click can find any view in the activity.
        View root = home.getWindow().getDecorView();
        assertEquals("market://details?id=com.sample.snow.globe", click(home, root, R.id.app3).getDataString());
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, click(home, root, R.id.liveWallpaper).getAction());
        assertEquals("com.midevex.settingsgroup.SettingsPage", click(home, root, R.id.settings).getComponent().getClassName());
        assertEquals("market://details?id=" + home.getPackageName(), click(home, root, R.id.like).getDataString());
        // The more apps button opens a market search URI, while the like button opens the details
        // URI of the app's own package.
        assertEquals("market://search?q=pub:Sample+Publisher", click(home, root, R.id.moreApps).getDataString());

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // The exit dialog repeats the third sponsored app's name; cancel keeps the activity, and
        // exit finishes it.
        assertEquals("Snow Globe", ((TextView) exit.findViewById(R.id.app3name)).getText().toString());
        exit.findViewById(R.id.cancel).performClick();
        assertTrue(!exit.isShowing() && !home.isFinishing());
        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void launcherStopsWaitingOnceTheInterstitialHasLoaded() throws Exception {
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        new InterstitialListener(home).onAdLoaded();
        HomeTest.runUntil(() -> !home.progressDialog.isShowing(), 4000);
        assertEquals(1, home.elapsedSeconds);
        assertNotNull(home.findViewById(R.id.liveWallpaper));
    }

    @Test
    public void launcherOfflineShowsItsViewsAtOnceWithoutSponsoredApps() {
        HomeTest.offline();
        LauncherActivity home = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Offline, no progress dialog is ever created, and the second more apps button is GONE.
        assertNull(home.progressDialog);
        assertEquals(View.GONE, home.findViewById(R.id.moreApps2).getVisibility());
        // no sponsored app is loaded: its button opens nothing
        assertNull(click(home, home.getWindow().getDecorView(), R.id.app1));
        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // With no sponsored apps loaded, the exit dialog's name field is empty.
        assertEquals("", ((TextView) exit.findViewById(R.id.app1name)).getText().toString());
        exit.findViewById(R.id.exit).performClick();
        assertTrue(!exit.isShowing() && home.isFinishing());
    }
}
