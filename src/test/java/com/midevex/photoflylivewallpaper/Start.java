/*
 * A scripted runner that Robolectric executes as a single test: it reads start.* system
 * properties, starts an activity or a wallpaper service, and runs the main looper in real time. It
 * then prints what is on screen, or what the wallpaper scene holds, and goes on to the steps
 * listed in start.do. It keeps its own back stack in current, below and alive: run launches each
 * intent the app starts in its own package, destroys activities that are finishing, and falls back
 * to the activity below. The Media provider is registered under the MediaStore authority so that
 * camera and gallery answers resolve to plain files. The wallpaper fields (shown, scene, hidden,
 * reused, touched) feed the scene printout, and the wallpaper steps need a wallpaper service as
 * start.target.
 */
package com.midevex.photoflylivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.service.wallpaper.WallpaperService;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevex.settingsgroup.SettingsPage;
import com.midevex.sprites.*;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.color.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * The host's part of a start, as Android would do it, under Robolectric (not part of the plain
 * test run). For example:
 * mvn -B -ntp -q test -Dtest=Start -Dstart.seconds=10 -Dstart.feed=http://127.0.0.1:8000/ -Dstart.do=back
 * start.target: the activity to start (default: the MAIN/LAUNCHER one); start.seconds: how long
 * the main looper runs in real time before the screen is printed; start.offline=true: no network;
 * start.feed: the base URL of the feed files; start.do: steps after that, separated by ",":
 * back, click:ID, menu:ID, item:ID:N (the Nth item of a list or grid), long:ID:N (a long press on
 * it), start:CLASS (another activity, as if opened anew), wait:SECONDS, result:FILE (the camera or
 * the gallery that the screen opened answers with that image file). An ID the app lacks is the
 * framework's, so click:button1 / click:button2 press a dialog's Yes / No.
 * A wallpaper service as start.target is created, its engine made and shown, and what its scene
 * holds is printed; start.landscape=true turns the screen first; steps: touch:X:Y (screen pixels)
 * or touch:heart (a shown heart), settings (the wallpaper hides, its settings open), show, turn.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * The top activity; the view steps and the printout act on it.
     */
    private Activity current;
    /**
     * Activities covered by a later launch, popped back into current once the activity above them
     * finishes.
     */
    private final java.util.ArrayDeque<Activity> below = new java.util.ArrayDeque<>();
    /** The activities that are not destroyed yet; one that finishes is destroyed, as Android does. */
    private final java.util.Map<Activity, ActivityController<? extends Activity>> alive = new java.util.HashMap<>();
    /**
     * The number of toasts already printed, so each new toast is printed only once.
     */
    private int toasts;
    private WallpaperService service;
    private WallpaperService.Engine wallpaper;
    /**
     * Whether the wallpaper engine is visible; while true, the printout shows the scene instead of
     * an activity.
     */
    private boolean shown;
    private LiveWallpaperScene scene;
    /**
     * Counts the scenes seen: the first scene makes it 1, and each rebuild adds one.
     */
    private int scenes;
    /**
     * The heart picked by touch:heart, cleared when a new scene appears.
     */
    private StarSprite touched;
    /**
     * hidden is never cleared, while reused is cleared with every new scene, so reuse is reported
     * for each scene on its own.
     */
    private final Set<Entity> hidden = new HashSet<>();
    private final Set<Class<?>> reused = new HashSet<>();

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("start.landscape")) {
            // The qualifier is set before anything is built, so the first layout or scene is
            // already in landscape.
            RuntimeEnvironment.setQualifiers("+land");
        }
        Context app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("start.offline")) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        Robolectric.buildContentProvider(Media.class).create(MediaStore.AUTHORITY);
        String feed = System.getProperty("start.feed");
        if (feed != null) {
            FirstActivity1.lwpFeedUrl = feed + "lwp2.xml";
            FirstActivity1.newAppsFeedUrl = feed + "newapps.xml";
        }
        String target = System.getProperty("start.target");
        // With no target, the package's launcher intent is used.
        Intent intent = target == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, target);
        // The null check comes first, because the class is looked up by name only when a target is
        // given.
        if (target != null && WallpaperService.class.isAssignableFrom(Class.forName(target))) {
            System.out.println("== start " + target);
            service = Robolectric.buildService(Class.forName(target).asSubclass(WallpaperService.class)).create().get();
            wallpaper = service.onCreateEngine();
            wallpaper.onCreate(null);
            wallpaper.onVisibilityChanged(shown = true);
        } else {
            launch(intent);
        }
        // Defaults to 3 seconds; like every run, it ends with a printout.
        run(Double.parseDouble(System.getProperty("start.seconds", "3")));
        // An empty start.do splits into a single empty string, which is skipped.
        for (String step : System.getProperty("start.do", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("-- " + step);
            // For example, item:grid:2 splits into item, grid and 2; result uses the rest of the
            // step instead, so a file path that contains a colon stays whole.
            String[] part = step.split(":");
            if (part[0].equals("wait")) {
                run(Double.parseDouble(part[1]));
                continue;
            } else if (wallpaper(part)) {
                run(1);
                continue;
            }
            // A dialog that is showing takes priority as the root, so click:button1 reaches that
            // dialog's button instead of the activity behind it.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : current.getWindow().getDecorView();
            if (part[0].equals("back")) {
                current.onBackPressed();
            } else if (part[0].equals("menu")) {
                shadowOf(current).clickMenuItem(id(part[1]));
            } else if (part[0].equals("click")) {
                root.findViewById(id(part[1])).performClick();
            } else if (part[0].equals("start")) {
                launch(new Intent().setClassName(current, part[1]));
            } else if (part[0].equals("long")) {
                AdapterView<?> list = root.findViewById(id(part[1]));
                int n = Integer.parseInt(part[2]);
                // The child index n is passed as both the position and the id.
                list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(n), n, n);
            } else if (part[0].equals("result")) {
                answer(current, step.substring("result:".length()));
            } else if (part[0].equals("item")) {
                ViewGroup list = root.findViewById(id(part[1]));
                int n = Integer.parseInt(part[2]);
                // An AdapterView gets performItemClick; any other ViewGroup, such as a
                // RecyclerView, gets a tap at the child's centre. For example, a child with left
                // 200 and width 100 is tapped at x 250.
                if (list instanceof AdapterView) {
                    AdapterView<?> adapterView = (AdapterView<?>) list;
                    adapterView.performItemClick(adapterView.getChildAt(n), n, n);
                } else {
                    View child = list.getChildAt(n);
                    tap(list, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
                }
            }
            // Each view step is followed by one second of running and a printout.
            run(1);
        }
    }

    /**
     * Answers the last camera or gallery request of an activity with an image file: the camera
     * writes it where it was asked to, the gallery hands on a content URI whose _data is the file.
     */
    public static void answer(Activity activity, String file) throws Exception {
        // The request is taken from the shadow's queue, so each call answers the next pending
        // request for a result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Intent data = null;
        // An EXTRA_OUTPUT URI means a camera request: the image is copied to that path, creating
        // the missing folders, and the result carries no data intent.
        if (output != null) {
            new File(output.getPath()).getParentFile().mkdirs();
            Files.copy(Paths.get(file), Paths.get(output.getPath()), StandardCopyOption.REPLACE_EXISTING);
        } else {
            data = new Intent().setData(Uri.parse("content://media" + new File(file).getAbsolutePath()));
        }
        // Delivers RESULT_OK together with the original request intent to the activity.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    /**
     * The device's media store: each content://media/PATH is the image file at PATH, and a file
     * handed to the camera is scanned as itself.
     */
    public static class Media extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        public Bundle call(String method, String file, Bundle extras) {
            Bundle out = new Bundle();
            // The second argument is taken as a file path and returned as a file URI under
            // EXTRA_STREAM.
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(file)));
            return out;
        }

        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The projection, selection and sort order are ignored, so every query returns one row
            // with a single _data column that holds the URI's path.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {uri.getPath()});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/*";
        }

        /**
         * Inserts, deletes and updates change nothing: insert returns null and the other two
         * report zero rows.
         */
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void launch(Intent intent) throws Exception {
        System.out.println("== start " + intent.getComponent().getClassName());
        // A current activity that is already finishing is not pushed, so it is never returned to.
        if (current != null && !current.isFinishing()) {
            below.push(current);
        }
        // The intent must name a component; setup takes the new activity through creation to
        // visible before it becomes current.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        current = controller.get();
        alive.put(current, controller);
    }

    /** Runs the main looper in real time, following the app's own activities as they start. */
    private void run(double seconds) throws Exception {
        // Works in 50 ms slices: each slice advances the looper by 50 ms and then sleeps 50 ms of
        // real time, so that network threads can finish.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // A different currentScene means the scene was rebuilt, so the count rises and the
            // per-scene reuse and touch data are reset.
            if (shown && scene != LiveWallpaperScene.currentScene) {
                scene = LiveWallpaperScene.currentScene;
                scenes++;
                reused.clear();
                touched = null;
            }
            // shown is tested inside the loop condition, so scene is read only while the wallpaper
            // is visible.
            for (int i = 0; shown && i < scene.getChildCount(); i++) {
                Entity child = scene.getChildByIndex(i);
                if (!child.isVisible()) {
                    hidden.add(child);
                } else if (hidden.contains(child)) {
                    reused.add(child.getClass());
                }
            }
            Intent next;
            // Drains every intent started during the slice: those for the app's own package are
            // launched, and the rest are only printed with their action and data.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName()
                        .equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    launch(next);
                } else {
                    System.out.println("intent: " + next.getAction() + " " + next.getDataString());
                }
            }
            // Iterates over a copy because finished activities are removed from alive during the
            // loop, and each is paused, stopped and destroyed through its controller.
            for (Activity finished : new java.util.ArrayList<>(alive.keySet())) {
                if (finished.isFinishing()) {
                    alive.remove(finished).pause().stop().destroy();
                }
            }
            // Keeps popping while the activity that comes up is itself finishing, until one is not
            // finishing or below is empty.
            while (current != null && current.isFinishing() && !below.isEmpty()) {
                current = below.pop();
                System.out.println("== back to " + current.getClass().getName());
            }
        }
        print();
    }

    /** The wallpaper's steps. */
    private boolean wallpaper(String[] part) throws Exception {
        if (part[0].equals("touch")) {
            boolean heart = part[1].equals("heart");
            // touch:heart polls in 50 ms steps until a visible StarSprite lies strictly inside the
            // screen; when several match, the last in child order wins.
            for (touched = null; heart && touched == null; Thread.sleep(50)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                for (int i = 0; i < scene.getChildCount(); i++) {
                    Entity child = scene.getChildByIndex(i);
                    touched = child instanceof StarSprite && child.isVisible() && child.getY() > 0 && child.getX() > 0
                            && child.getY() < MainActivity.screenHeight && child.getX() < MainActivity.screenWidth
                            ? (StarSprite) child : touched;
                }
            }
            // Action 0 is ACTION_DOWN; touch:X:Y uses the given pixels as they are, while a
            // heart's y is flipped as screenHeight minus its y.
            wallpaper.onTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, heart ? touched.getX() : Float.parseFloat(part[1]),
                    heart ? MainActivity.screenHeight - touched.getY() : Float.parseFloat(part[2]), 0));
        } else if (part[0].equals("settings") || part[0].equals("show")) {
            // settings hides the wallpaper and opens SettingsPage as a new activity, and show
            // makes the wallpaper visible again.
            wallpaper.onVisibilityChanged(shown = part[0].equals("show"));
            if (!shown) {
                launch(new Intent(RuntimeEnvironment.getApplication(), SettingsPage.class));
            }
        } else if (part[0].equals("turn")) {
            // Flips the qualifier according to MainActivity.isLandscape and passes the resulting
            // configuration to the service.
            RuntimeEnvironment.setQualifiers(MainActivity.isLandscape ? "+port" : "+land");
            service.onConfigurationChanged(service.getResources().getConfiguration());
        }
        // True only for the four wallpaper step names, which tells the caller the step was handled
        // here.
        return part[0].matches("touch|settings|show|turn");
    }

    /** What the scene shows; sprites seen hidden (back in a pool) and shown again are reused. */
    private void printScene() {
        System.out.println("wallpaper: scene " + scenes + ", " + MainActivity.screenWidth + "x"
                + MainActivity.screenHeight + ", background " + ((Sprite) scene.getChildByIndex(0)).getTextureRegion());
        // names and types are matched by index, so both arrays must stay in the same order and
        // have the same length.
        String[] names = {"hearts", "flashes", "photo tiles", "sparks", "glows"};
        Class<?>[] types = {StarSprite.class, HeartSprite.class, TiledHeartSprite.class, CircleSprite.class, TiledStarSprite.class};
        for (int t = 0; t < types.length; t++) {
            String at = "";
            Set<String> kinds = new TreeSet<>();
            int count = 0;
            for (int i = 0; i < scene.getChildCount(); i++) {
                Entity child = scene.getChildByIndex(i);
                if (child.getClass() == types[t] && child.isVisible()) {
                    // Positions are listed for the first three matching sprites only, while count
                    // still counts all of them.
                    at += count++ < 3 ? String.format(" (%.0f,%.0f)", child.getX(), child.getY()) : "";
                    Color c = child.getColor();
                    // Photo tiles are described by their current tile index, as in region 2 of 4,
                    // and the other types by their colour scaled to 0-255; kinds is a TreeSet, so
                    // each description appears once, in sorted order.
                    kinds.add(t == 2 ? "region " + ((AnimatedSprite) child).getCurrentTileIndex() + " of "
                            + scene.tiledRegion.getTileCount() : String.format("rgb %.0f,%.0f,%.0f",
                            c.getRed() * 255, c.getGreen() * 255, c.getBlue() * 255));
                }
            }
            System.out.println("  " + names[t] + ": " + count + (count > 0 ? " " + kinds + " at" + at : "")
                    + (reused.contains(types[t]) ? ", reused" : ""));
        }
        if (touched != null) {
            System.out.printf("  touched %s: (%.0f,%.0f) scale %.2f%s%n", touched.getUserData(), touched.getX(),
                    touched.getY(), touched.getScaleX(), touched.isVisible() ? "" : ", hidden (recycled)");
        }
    }

    private void print() {
        // While the wallpaper is visible, or when no activity has been started, only the scene is
        // printed.
        if (shown || current == null) {
            printScene();
            return;
        }
        System.out.println("screen: " + current.getClass().getSimpleName()
                + (current.isFinishing() ? " (finished)" : ""));
        print(current.getWindow().getDecorView(), "  ");
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id have a non-positive id (View.NO_ID is -1) and are treated as having
        // none.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // A view is printed when it has an id other than the action bar's ids and content, or
        // non-empty text; children are indented one level deeper only under printed parents.
        boolean shown = (id != null && !id.startsWith("action_bar") && !id.equals("content"))
                || (text != null && text.length() > 0);
        if (shown) {
            System.out.println(indent + (id == null ? "" : id + " ") + view.getClass().getSimpleName()
                    + (text == null ? "" : " \"" + text + "\"") + state(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }

    /** What a person sees of a view beside its text: items, checked state, images, frame. */
    private static String state(View view) {
        // Checkable views show [x] or [ ], and lists add their item count from the adapter; an
        // AdapterView without an adapter adds none.
        String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
        if (view instanceof RecyclerView) {
            state += " (" + ((RecyclerView) view).getAdapter().getItemCount() + " items)";
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            state += " (" + ((AdapterView<?>) view).getAdapter().getCount() + " items)";
        }
        if (view instanceof ImageView) {
            state += drawable(view, " src=", ((ImageView) view).getDrawable());
        }
        return state + drawable(view, " frame=", view.getBackground());
    }

    private static String drawable(View view, String label, Drawable drawable) {
        // A drawable that was not created from a resource gives no positive id; src then falls
        // back to the drawable's class name, while frame prints nothing.
        int resId = drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
        return resId > 0 ? label + view.getResources().getResourceEntryName(resId)
                : drawable != null && label.equals(" src=") ? label + drawable.getClass().getSimpleName() : "";
    }

    /** The app's id of that name, else the framework's (a dialog's button1 / button2). */
    private int id(String name) {
        // getIdentifier returns 0 when the app has no such id, and the lookup then falls back to
        // the framework's ids.
        int id = current.getResources().getIdentifier(name, "id", current.getPackageName());
        return id != 0 ? id : current.getResources().getIdentifier(name, "id", "android");
    }

    /** A finger down and up at a point of a view, as the touch screen hands it on. */
    public static void tap(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        // Both events are dispatched to the view itself, so x and y are in the view's own
        // coordinates; the up event is stamped 50 ms after the down.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}
