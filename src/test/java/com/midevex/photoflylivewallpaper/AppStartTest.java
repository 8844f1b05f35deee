/*
 * Reads the package's activity list from the PackageManager and builds each activity through
 * setup, after HomeTest.offline. The application object must be a Myapplication.
 */
package com.midevex.photoflylivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The application starts, and every activity its manifest declares can start after it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void everyDeclaredActivityStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Myapplication);
        HomeTest.offline();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // Pinned at eight, so adding or removing an activity in the manifest means changing this
        // count.
        assertEquals(8, activities.length);
        for (ActivityInfo info : activities) {
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class))
                    .setup().get();
            // The activity's name is the failure message, naming the one whose window did not
            // show.
            assertTrue(info.name, activity.getWindow().getDecorView().isShown());
        }
    }
}
