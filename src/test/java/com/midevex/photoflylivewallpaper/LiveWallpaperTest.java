/*
 * Starts MainActivity, a WallpaperService, the way the system would: it creates the service,
 * creates the engine, calls onCreate and makes the engine visible. The tests then check the
 * LiveWallpaperScene published in the static LiveWallpaperScene.currentScene. run advances the
 * paused main looper, so sprites animate without real waiting, and the tests inspect the scene's
 * children: child 0 is the background sprite, compared by its texture region against asset file
 * names. A pooled sprite is recognised when the same entity is seen hidden and later shown again.
 * The other tests cover photo rows and heart colours stored in PhotoDatabase, background choice by
 * preference and orientation, touch handling, and scene rebuilds.
 */
package com.midevex.photoflylivewallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.midevex.database.PhotoDatabase;
import com.midevex.database.PhotoDatabaseTest;
import com.midevex.settingsgroup.SettingsPage;
import com.midevex.sprites.CircleSprite;
import com.midevex.sprites.HeartSprite;
import com.midevex.sprites.StarSprite;
import com.midevex.sprites.TiledHeartSprite;
import com.midevex.sprites.TiledStarSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both fields are set by start; the touch and visibility tests drive the engine through
     * wallpaper and the configuration test drives the service.
     */
    private MainActivity service;
    private WallpaperService.Engine wallpaper;

    @Before
    public void noSettingsOpen() {
        SettingsPage.currentContext = null;
        SettingsPage.dataChanged = false;
    }

    /** Starts the wallpaper as Android does and returns its scene. */
    private LiveWallpaperScene start() {
        service = Robolectric.buildService(MainActivity.class).create().get();
        wallpaper = service.onCreateEngine();
        wallpaper.onCreate(null);
        wallpaper.onVisibilityChanged(true);
        // The scene is read from the static field that the engine sets while it builds the scene.
        return LiveWallpaperScene.currentScene;
    }

    private static void run(double seconds) {
        // Converts seconds to looper milliseconds and drops any fraction; for example, 0.5 becomes
        // 500 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** The scene's children of exactly this class that are shown. */
    private static <T extends Entity> List<T> shown(Class<T> type) {
        List<T> found = new ArrayList<>();
        LiveWallpaperScene scene = LiveWallpaperScene.currentScene;
        for (int i = 0; i < scene.getChildCount(); i++) {
            Entity child = scene.getChildByIndex(i);
            // The class must match exactly, so subclasses of type are not counted.
            if (child.getClass() == type && child.isVisible()) {
                found.add(type.cast(child));
            }
        }
        return found;
    }

    private static String background() {
        // The string form of child 0's texture region is what the tests compare with names such as
        // bg.webp.
        return String.valueOf(((Sprite) LiveWallpaperScene.currentScene.getChildByIndex(0)).getTextureRegion());
    }

    @Test
    public void sceneShowsSparksAndHeartsThatLeaveTilesAndAreReused() {
        LiveWallpaperScene scene = start();
        assertSame(scene, service.engine.getScene());
        assertEquals("bg.webp", background());
        // With no photos stored, the scene shows 500 sparks and a tiled region of a single tile.
        assertEquals(500, shown(CircleSprite.class).size());
        assertEquals(1, scene.tiledRegion.getTileCount());

        // sprites seen hidden (back in their pool) and later shown again, most often within 20 s
        Set<Entity> hidden = new HashSet<>();
        Set<Class<?>> reused = new HashSet<>();
        List<Class<?>> pooled = Arrays.asList(StarSprite.class, CircleSprite.class);
        // At most 120 half-second steps, or 60 s of looper time, ending early once both pooled
        // classes have been seen reused.
        for (int step = 0; step < 120 && !reused.containsAll(pooled); step++) {
            run(0.5);
            for (int i = 0; i < scene.getChildCount(); i++) {
                Entity child = scene.getChildByIndex(i);
                // A child seen hidden once stays in the set, so any later sighting of it as
                // visible counts as reuse of its class.
                if (!child.isVisible()) {
                    hidden.add(child);
                } else if (hidden.contains(child)) {
                    reused.add(child.getClass());
                }
            }
        }
        assertTrue(reused.containsAll(pooled));
        assertFalse(shown(StarSprite.class).isEmpty());
        for (StarSprite heart : shown(StarSprite.class)) {
            Color color = heart.getColor();
            // With no heart colours stored, each shown heart has red 140/255 and green 240/255.
            assertEquals(240 / 255f, color.getGreen(), 0.001);
            assertEquals(140 / 255f, color.getRed(), 0.001);
        }
        assertFalse(shown(TiledHeartSprite.class).isEmpty());
        assertFalse(shown(HeartSprite.class).isEmpty());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photosOnDiskAndCheckedColoursOnly() throws Exception {
        PhotoDatabase database = new PhotoDatabase(context).opentowrite();
        // Three valid photos are copied from a bundled PNG asset; a path to a missing file and a
        // file holding text are then registered too, which makes five rows.
        for (int i = 0; i < 3; i++) {
            File photo = new File(context.getFilesDir(), "photo" + i + ".png");
            try (InputStream in = context.getAssets().open("gfx/common_res/hearts_packer.png");
                    FileOutputStream out = new FileOutputStream(photo)) {
                in.transferTo(out);
            }
            database.insert_registration(photo.getPath());
        }
        database.insert_registration(new File(context.getFilesDir(), "gone.png").getPath());
        File broken = new File(context.getFilesDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an image".getBytes());
        }
        database.insert_registration(broken.getPath());
        // Two heart records carry the flag true (pure red and pure blue) and one carries false
        // (pure green).
        database.insert_hearts(PhotoDatabaseTest.heart(255, 0, 0, true));
        database.insert_hearts(PhotoDatabaseTest.heart(0, 255, 0, false));
        database.insert_hearts(PhotoDatabaseTest.heart(0, 0, 255, true));

        LiveWallpaperScene scene = start();
        // After start there are four tiles and textureRegions[3] is filled, while only four of the
        // five inserted registrations remain.
        assertEquals(4, scene.tiledRegion.getTileCount());
        assertNotNull(scene.textureRegions[3]);
        assertEquals(4, database.select_registrationData().size());
        run(10);
        assertFalse(shown(StarSprite.class).isEmpty());
        for (StarSprite heart : shown(StarSprite.class)) {
            // Green is 0 in every shown heart, so the green record with the false flag is never
            // used.
            assertEquals(0f, heart.getColor().getGreen(), 0.001);
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void chosenBackgroundInLandscape() {
        // bgSelected 2 combined with the land qualifier selects bg2_l.webp.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("bgSelected", 2).commit();
        start();
        assertEquals("bg2_l.webp", background());
    }

    @Test
    public void touchedHeartGrowsGlowsFliesOffAndReturnsToItsPool() {
        LiveWallpaperScene scene = start();
        StarSprite heart = null;
        // Searches for up to 30 s of looper time for a heart whose user data is heart2, lies
        // strictly inside the screen's height and has no neighbour close enough to take the touch.
        for (int i = 0; i < 60 && heart == null; i++) {
            run(0.5);
            for (StarSprite shown : shown(StarSprite.class)) {
                if ("heart2".equals(shown.getUserData()) && shown.getY() > 0 && shown.getY() < MainActivity.screenHeight
                        && alone(shown)) {
                    heart = shown;
                }
            }
        }
        assertNotNull(heart);
        float scale = heart.getScaleX();
        // The touch y is screenHeight minus the sprite's y; for example, with a height of 800 a
        // heart at y 300 is touched at 500.
        wallpaper.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, heart.getX(),
                MainActivity.screenHeight - heart.getY(), 0));
        run(0.3);
        // Timeline: 0.3 s after the touch the heart has grown, 0.5 s later a TiledStarSprite glow
        // is shown, and 2.5 s after that the heart is hidden.
        assertTrue(heart.getScaleX() > scale);
        run(0.5);
        assertFalse(shown(TiledStarSprite.class).isEmpty());
        run(2.5);
        assertFalse(heart.isVisible());
        boolean back = false;
        // obtainPoolItem takes items out of heartPoolTwo, so draining every available item is how
        // the test finds the hidden heart back in its pool; the |= keeps true once it is found.
        for (int i = scene.heartPoolTwo.getAvailableItemCount(); i > 0; i--) {
            back |= scene.heartPoolTwo.obtainPoolItem() == heart;
        }
        assertTrue(back);
    }

    /** No other heart is shown where this one could be touched. */
    private static boolean alone(StarSprite heart) {
        for (StarSprite other : shown(StarSprite.class)) {
            // Two hearts count as overlapping when their positions differ by less than the other
            // heart's scaled width and scaled height.
            if (other != heart && Math.abs(other.getX() - heart.getX()) < other.getWidthScaled()
                    && Math.abs(other.getY() - heart.getY()) < other.getHeightScaled()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void settingsChangeRebuildsOnceOnResumeAndOrientationRebuilds() {
        LiveWallpaperScene first = start();
        // With a settings page recorded and the preference changed, the next hide and show builds
        // a new scene with bg3.webp and installs it in the engine.
        SettingsPage.currentContext = context;
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("bgSelected", 3).commit();
        wallpaper.onVisibilityChanged(false);
        wallpaper.onVisibilityChanged(true);
        LiveWallpaperScene rebuilt = LiveWallpaperScene.currentScene;
        assertNotSame(first, rebuilt);
        assertSame(rebuilt, service.engine.getScene());
        assertEquals("bg3.webp", background());
        // A second hide and show keeps the same scene, so the rebuild happens only once.
        wallpaper.onVisibilityChanged(false);
        wallpaper.onVisibilityChanged(true);
        assertSame(rebuilt, LiveWallpaperScene.currentScene);

        // A copy of the current configuration set to landscape; passing it to the service rebuilds
        // the scene again and installs the new scene in the engine.
        Configuration landscape = new Configuration(context.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        service.onConfigurationChanged(landscape);
        assertNotSame(rebuilt, LiveWallpaperScene.currentScene);
        assertSame(LiveWallpaperScene.currentScene, service.engine.getScene());
    }
}
