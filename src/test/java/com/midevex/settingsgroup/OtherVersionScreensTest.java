/*
 * Drives the hearts, backgrounds and photos screens through Robolectric activity builds and checks
 * what each one stores: heart rows in PhotoDatabase, the background index in default shared
 * preferences, and photo paths in the registration table. Every test starts from the state open
 * sets up, then asserts both what is on screen and whether the activity is finishing. Helpers
 * share the back-press confirm check, the copying of a bundled drawable into temporary files that
 * serve as photos, the wait for the photos loader, and the pick of a photo through the options
 * dialog and the gallery.
 */
package com.midevex.settingsgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.midevex.database.PhotoDatabase;
import com.midevex.photoflylivewallpaper.HomeTest;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;

/** The heart colours, backgrounds and photos screens of the other version, started as Android does. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    /**
     * TemporaryFolder gives each test a fresh directory that is deleted afterwards, so photos with
     * the same name in different tests never collide.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PhotoDatabase database;

    @Before
    public void open() {
        // Registering Start.Media under MediaStore.AUTHORITY sends ContentResolver calls on the
        // media authority during these tests to Start.Media.
        Robolectric.buildContentProvider(Start.Media.class).create(MediaStore.AUTHORITY);
        // dataChanged is static and so outlives a single test; resetting it means the true or
        // false seen later comes only from the current test.
        SettingsPage.dataChanged = false;
        database = new PhotoDatabase(RuntimeEnvironment.getApplication()).opentowrite();
    }

    /** Presses back, checks that the screen asks first, and answers with the dialog's button. */
    private static void backAsks(Activity activity, int button) {
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is compared exactly, so any change to that dialog text fails every test that
        // goes back through here.
        assertEquals("Do you want to ignore changes.?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work posted by the button click, so the caller's
        // isFinishing check sees its outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heartsStartWithSixDefaultsAndSaveTheToggledFlags() {
        HeartsActivity hearts = Robolectric.buildActivity(HeartsActivity.class).setup().get();
        GridView grid = hearts.findViewById(R.id.gridView1);
        assertEquals(6, grid.getAdapter().getCount());
        // The defaults have only the first heart checked, so toggling position 2 leaves two
        // checked, and the save passes the at-least-one rule.
        grid.performItemClick(null, 2, 2);
        hearts.findViewById(R.id.save).performClick();
        assertTrue(hearts.isFinishing() && SettingsPage.dataChanged);
        ArrayList<Heart> saved = database.select_HeartsData();
        assertEquals(6, saved.size());
        assertEquals(128, saved.get(2).getRed());
        // the saved flags come back on the next start
        hearts = Robolectric.buildActivity(HeartsActivity.class).setup().get();
        // checkedList is rebuilt from the saved rows, so it shows position 0 from the defaults and
        // position 2 from the toggle.
        assertEquals(Arrays.asList(true, false, true, false, false, false), hearts.checkedList);
    }

    @Test
    public void heartsWithNoneCheckedAreNotSavedAndBackAsksOnlyAfterAChange() {
        HeartsActivity hearts = Robolectric.buildActivity(HeartsActivity.class).setup().get();
        // With nothing changed, back finishes at once without a dialog.
        hearts.onBackPressed();
        assertTrue(hearts.isFinishing());

        hearts = Robolectric.buildActivity(HeartsActivity.class).setup().get();
        ((GridView) hearts.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
        hearts.findViewById(R.id.save).performClick();
        assertEquals("Please select atleast one heart", ShadowToast.getTextOfLatestToast());
        // The rejected save writes nothing, yet the toggle still counts as a change, so back asks
        // below.
        assertTrue(database.select_HeartsData().isEmpty());
        backAsks(hearts, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(hearts.isFinishing());
        backAsks(hearts, DialogInterface.BUTTON_POSITIVE);
        assertTrue(hearts.isFinishing());
    }

    @Test
    public void backgroundsShowNineAndSaveTheSelectedAfterBackAsks() {
        BackgroundsActivity backgrounds = Robolectric.buildActivity(BackgroundsActivity.class).setup().get();
        GridView grid = backgrounds.findViewById(R.id.gridView1);
        assertEquals(9, grid.getAdapter().getCount());
        grid.performItemClick(null, 4, 4);
        // Idling lets the grid redraw its cells after the click, so getChildAt(4) already shows
        // the selection.
        shadowOf(Looper.getMainLooper()).idle();
        // the selected cell's pink frame shows around its inset image
        View cell = grid.getChildAt(4);
        // getCreatedFromResId names the drawable resource that the cell's background came from.
        assertEquals(R.drawable.click_border1, shadowOf(cell.getBackground()).getCreatedFromResId());
        // The image is narrower than its cell, so the frame stays visible around it.
        assertTrue(cell.findViewById(R.id.image_view).getWidth() < cell.getWidth());
        backAsks(backgrounds, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(backgrounds.isFinishing());
        backgrounds.findViewById(R.id.save).performClick();
        assertTrue(backgrounds.isFinishing());
        // getInt falls back to 0 only when the key is absent, so 4 proves the save wrote the
        // selected position.
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(backgrounds).getInt("bgSelected", 0));
        // stored: the next start selects it, and back closes without asking
        backgrounds = Robolectric.buildActivity(BackgroundsActivity.class).setup().get();
        // The stored index becomes the starting selection, so there is no change and back below
        // finishes without asking.
        assertEquals(4, backgrounds.selectedBg);
        backgrounds.onBackPressed();
        assertTrue(backgrounds.isFinishing());
    }

    private String photo(String name) throws Exception {
        File file = folder.newFile(name);
        // The copy is a real PNG, so the photos loader has image data it can decode.
        Files.copy(Paths.get("src/main/res/drawable/heart1.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file.getPath();
    }

    /** Starts the photos screen and runs the main looper until its loader has shown the grid. */
    private static ImagesActivity loadedImages() throws InterruptedException {
        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class).setup().get();
        // Polls until the loading frame is no longer VISIBLE, with 10000 as the limit passed to
        // HomeTest.runUntil.
        HomeTest.runUntil(() -> images.loadingFrame.getVisibility() != View.VISIBLE, 10000);
        return images;
    }

    /** Picks a photo through the options dialog and the gallery. */
    private static void pick(ImagesActivity images, String path) throws Exception {
        images.findViewById(R.id.bgSelector).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.from_gallery).performClick();
        // peek leaves the started intent in place; this only checks that the gallery option asked
        // for an ACTION_PICK result before Start.answer is handed the path.
        assertEquals(Intent.ACTION_PICK, shadowOf(images).peekNextStartedActivityForResult().intent.getAction());
        Start.answer(images, path);
    }

    @Test
    public void photosLoadAddFromTheGalleryDeleteTheSelectedAndApply() throws Exception {
        String a = photo("a.png"), b = photo("b.png"), c = photo("c.png");
        // Only a and b are registered before the screen starts, so the loader shows two and c
        // arrives only through the pick.
        database.insert_registration(a);
        database.insert_registration(b);
        ImagesActivity images = loadedImages();
        assertEquals(2, images.gridView.getAdapter().getCount());

        pick(images, c);
        assertEquals(Arrays.asList(a, b, c), images.imagePaths);
        assertEquals(3, images.gridView.getAdapter().getCount());

        // The long click on position 0 marks the first photo and enters delete mode, which hides
        // bgLayout.
        images.gridView.getOnItemLongClickListener().onItemLongClick(images.gridView, null, 0, 0);
        assertEquals(View.GONE, images.bgLayout.getVisibility());
        // In delete mode this click marks c as well; deleting positions 0 and 2 from [a, b, c]
        // leaves [b] and one bitmap.
        images.gridView.performItemClick(null, 2, 2);
        images.findViewById(R.id.delete).performClick();
        assertEquals(Arrays.asList(b), images.imagePaths);
        assertEquals(1, images.bitmaps.size());
        // Deleting ends delete mode, so bgLayout shows again.
        assertEquals(View.VISIBLE, images.bgLayout.getVisibility());

        images.findViewById(R.id.apply).performClick();
        // Apply replaces the registered rows with the current list, so a is gone and only b
        // remains.
        assertEquals(Arrays.asList(b), database.select_registrationData());
        assertTrue(images.isFinishing() && SettingsPage.dataChanged);
    }

    @Test
    public void photosBackLeavesDeleteModeThenAsksAfterADelete() throws Exception {
        database.insert_registration(photo("a.png"));
        ImagesActivity images = loadedImages();
        images.gridView.getOnItemLongClickListener().onItemLongClick(images.gridView, null, 0, 0);
        // In delete mode, back leaves the mode and clears the mark instead of finishing; the
        // single photo's flag reads false.
        images.onBackPressed();
        assertEquals(View.VISIBLE, images.bgLayout.getVisibility());
        assertEquals(Arrays.asList(false), images.checkedList);
        assertFalse(images.isFinishing());

        images.gridView.getOnItemLongClickListener().onItemLongClick(images.gridView, null, 0, 0);
        images.findViewById(R.id.delete).performClick();
        assertTrue(images.imagePaths.isEmpty());
        // The delete is an unapplied change, so back asks; confirming finishes the screen and
        // leaves dataChanged false, because nothing was applied.
        backAsks(images, DialogInterface.BUTTON_POSITIVE);
        assertTrue(images.isFinishing());
        assertFalse(SettingsPage.dataChanged);
    }
}
