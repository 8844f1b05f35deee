/*
 * Drives SettingsPage, which edits background, hearts and photos on one screen, and checks what
 * the done menu item writes: the background index in default shared preferences, heart rows in
 * PhotoDatabase, and photo paths in the registration table. Item taps go through the
 * RecyclerView's touch handling by way of Start.tap, and photos are added through the selector
 * dialog and Start.answer. Tests cover a full save, the refusal when no heart is checked, the
 * ten-photo limit, the recycling of grid cells, deletion after a prompt, and back asking only
 * after a change.
 */
package com.midevex.settingsgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevex.database.PhotoDatabase;
import com.midevex.photoflylivewallpaper.R;
import com.midevex.photoflylivewallpaper.Start;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhotoDatabase database;

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(Start.Media.class).create(MediaStore.AUTHORITY);
        database = new PhotoDatabase(RuntimeEnvironment.getApplication()).opentowrite();
        // dataChanged is static, so it is reset here; a value left over from an earlier test would
        // otherwise hide whether done set it.
        SettingsPage.dataChanged = false;
    }

    private String photo(String name) throws Exception {
        File file = folder.newFile(name);
        // bg.png is copied so each photo is a real image file whose name later shows in the
        // decoded bitmap's description.
        Files.copy(Paths.get("src/main/res/drawable/bg.png"), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        return file.getPath();
    }

    private static void tapItem(SettingsPage page, int recycler, int position) {
        RecyclerView list = page.findViewById(recycler);
        View child = list.getChildAt(position);
        // Tapping one pixel inside the item's top-left corner makes the touch land within that
        // item's bounds.
        Start.tap(list, child.getLeft() + 1, child.getTop() + 1);
    }

    private static void addPhoto(SettingsPage page, int option, String file) throws Exception {
        page.findViewById(R.id.bgSelector).performClick();
        // option is the view id of the dialog's gallery or camera entry; Start.answer then hands
        // the screen the file.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Start.answer(page, file);
    }

    @Test
    public void doneSavesBackgroundHeartsAndPhotos() throws Exception {
        SettingsPage page = Robolectric.buildActivity(SettingsPage.class).setup().get();
        tapItem(page, R.id.backgroud_recycler_view, 2);
        // Heart 0 is checked by default, so tapping 1 gives two checked hearts and leaves heart 2
        // unchecked.
        tapItem(page, R.id.heart_recycler_view, 1);
        String gallery = photo("gallery.png");
        addPhoto(page, R.id.OpenGallery, gallery);
        addPhoto(page, R.id.OpenCamera, photo("camera.png"));
        assertEquals(2, ((GridView) page.findViewById(R.id.gridView1)).getAdapter().getCount());

        shadowOf(page).clickMenuItem(R.id.settings_done);

        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(page).getInt("bgSelected", 0));
        ArrayList<Heart> hearts = database.select_HeartsData();
        assertEquals(6, hearts.size());
        assertEquals(140, hearts.get(0).getRed());
        assertTrue(hearts.get(0).isChecked() && hearts.get(1).isChecked());
        assertFalse(hearts.get(2).isChecked());
        ArrayList<String> paths = database.select_registrationData();
        assertEquals(gallery, paths.get(0));
        // The gallery path is stored unchanged, while the camera entry is a path that contains the
        // app's package name, not the given file's path.
        assertTrue(paths.get(1).contains(page.getPackageName()));
        assertTrue(SettingsPage.dataChanged);
        assertTrue(page.isFinishing());
    }

    @Test
    public void doneWithNoHeartCheckedKeepsTheHeartsTable() {
        SettingsPage page = Robolectric.buildActivity(SettingsPage.class).setup().get();
        // This unchecks the only default heart, so done shows the toast and leaves the table
        // empty.
        tapItem(page, R.id.heart_recycler_view, 0);
        shadowOf(page).clickMenuItem(R.id.settings_done);
        assertEquals("Please select atleast one heart", ShadowToast.getTextOfLatestToast());
        assertTrue(database.select_HeartsData().isEmpty());
    }

    @Test
    public void photosStopAtTenAndDeleteAfterAsking() throws Exception {
        // With invalid data disallowed, decoding a missing file gives no bitmap rather than a
        // made-up one.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        for (int i = 0; i < 10; i++) {
            // Ten registered photos reach the limit that the selector checks.
            database.insert_registration(photo("p" + i + ".png"));
        }
        // a photo, and the background picked from it, deleted since they were saved
        new File(folder.getRoot(), "p0.png").delete();
        // The deleted p0 path is stored as a saved background, so the screen starts with a
        // background whose file is gone.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("background_image3", new File(folder.getRoot(), "p0.png").getPath()).commit();
        SettingsPage page = Robolectric.buildActivity(SettingsPage.class).setup().get();
        page.findViewById(R.id.bgSelector).performClick();
        assertEquals("Limit exceeds", ShadowToast.getTextOfLatestToast());
        // At the limit, the selector shows only the toast and opens no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog());

        GridView grid = page.findViewById(R.id.gridView1);
        // a cell scrolled out and reused for another photo shows that photo
        View cell = grid.getAdapter().getView(0, null, grid);
        // Passing cell as convertView reuses the view from position 0, which must then show p1
        // rather than p0.
        grid.getAdapter().getView(1, cell, grid);
        Bitmap shown = ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.grid_item_image)).getDrawable()).getBitmap();
        assertTrue(shadowOf(shown).getDescription().contains("p1.png"));
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete?", ((TextView) ask.findViewById(R.id.txt_title)).getText().toString());
        // btn_exit confirms the delete: the count drops from ten to nine.
        ask.findViewById(R.id.btn_exit).performClick();
        assertEquals(9, grid.getAdapter().getCount());
    }

    @Test
    public void backAsksOnlyWhenTheBackgroundChanged() {
        SettingsPage page = Robolectric.buildActivity(SettingsPage.class).setup().get();
        // Position 1 differs from the stored selection, so back treats this as a change and asks.
        tapItem(page, R.id.backgroud_recycler_view, 1);
        page.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to ignore changes.?", shadowOf(ask).getMessage().toString());
        assertFalse(page.isFinishing());

        SettingsPage unchanged = Robolectric.buildActivity(SettingsPage.class).setup().get();
        unchanged.onBackPressed();
        // Idling runs the posted finish, so isFinishing is true for the unchanged screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unchanged.isFinishing());
    }
}
