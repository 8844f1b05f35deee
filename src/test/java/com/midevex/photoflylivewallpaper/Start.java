package com.midevex.photoflylivewallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The host's part of a start, as Android would do it, under Robolectric (not part of the plain
 * test run). For example:
 * mvn -B -ntp -q test -Dtest=Start -Dstart.seconds=10 -Dstart.feed=http://127.0.0.1:8000/ -Dstart.do=back
 * start.target: the activity to start (default: the MAIN/LAUNCHER one); start.seconds: how long
 * the main looper runs in real time before the screen is printed; start.offline=true: no network;
 * start.feed: the base URL of the feed files; start.do: steps after that, separated by ",":
 * back, click:ID, menu:ID, item:ID:N (the Nth item of a list or grid), wait:SECONDS.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private Activity current;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("start.offline")) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(null);
        }
        String feed = System.getProperty("start.feed");
        if (feed != null) {
            FirstActivity1.lwpFeedUrl = feed + "lwp2.xml";
            FirstActivity1.newAppsFeedUrl = feed + "newapps.xml";
        }
        String target = System.getProperty("start.target");
        Intent intent = target == null
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, target);
        launch(intent);
        run(Double.parseDouble(System.getProperty("start.seconds", "3")));
        for (String step : System.getProperty("start.do", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("-- " + step);
            String[] part = step.split(":");
            if (part[0].equals("wait")) {
                run(Double.parseDouble(part[1]));
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : current.getWindow().getDecorView();
            if (part[0].equals("back")) {
                current.onBackPressed();
            } else if (part[0].equals("menu")) {
                shadowOf(current).clickMenuItem(id(part[1]));
            } else if (part[0].equals("click")) {
                root.findViewById(id(part[1])).performClick();
            } else if (part[0].equals("item")) {
                ViewGroup list = root.findViewById(id(part[1]));
                int n = Integer.parseInt(part[2]);
                if (list instanceof AdapterView) {
                    AdapterView<?> adapterView = (AdapterView<?>) list;
                    adapterView.performItemClick(adapterView.getChildAt(n), n, n);
                } else {
                    View child = list.getChildAt(n);
                    tap(list, child.getLeft() + child.getWidth() / 2f, child.getTop() + child.getHeight() / 2f);
                }
            }
            run(1);
        }
    }

    private void launch(Intent intent) throws Exception {
        System.out.println("== start " + intent.getComponent().getClassName());
        current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the main looper in real time, following the app's own activities as they start. */
    private void run(double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null
                        && next.getComponent().getPackageName().equals(current.getPackageName())) {
                    launch(next);
                } else {
                    System.out.println("intent: " + next.getAction() + " " + next.getDataString());
                }
            }
        }
        print();
    }

    private void print() {
        System.out.println("screen: " + current.getClass().getSimpleName()
                + (current.isFinishing() ? " (finished)" : ""));
        print(current.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean shown = (id != null && !id.startsWith("action_bar") && !id.equals("content"))
                || (text != null && text.length() > 0);
        if (shown) {
            System.out.println(indent + (id == null ? "" : id + " ") + view.getClass().getSimpleName()
                    + (text == null ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown ? indent + "  " : indent);
            }
        }
    }

    private int id(String name) {
        return current.getResources().getIdentifier(name, "id", current.getPackageName());
    }

    /** A finger down and up at a point of a view, as the touch screen hands it on. */
    static void tap(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}
