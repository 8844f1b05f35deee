/*
 * Robolectric tests of PhotoDatabase opened for writing on the test application, covering the
 * photo path table and the hearts table through their insert, select and delete methods. Each test
 * gets a new instance from the @Before method, and the heart helper builds Heart rows field by
 * field.
 */
package com.midevex.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.midevex.settingsgroup.Heart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoDatabaseTest {

    private PhotoDatabase database;

    @Before
    public void open() {
        database = new PhotoDatabase(RuntimeEnvironment.getApplication()).opentowrite();
    }

    /**
     * Sets Heart's public fields directly, as Heart offers only getters.
     */
    public static Heart heart(int red, int green, int blue, boolean checked) {
        Heart heart = new Heart();
        heart.red = red;
        heart.green = green;
        heart.blue = blue;
        heart.checked = checked;
        return heart;
    }

    @Test
    public void photoPathsAreStoredInOrderAndRemovedByIdOrAll() {
        database.insert_registration("/a.jpg");
        database.insert_registration("/b.jpg");
        database.insert_registration("/c.jpg");
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg"), database.select_registrationData());

        int id = database.getPrimary("/b.jpg");
        // deleteRow returns the number of rows it removed: one the first time, zero once the row
        // is gone.
        assertEquals(1, database.deleteRow(id));
        assertEquals(0, database.deleteRow(id));
        // getPrimary answers -1 for a path that is not in the table.
        assertEquals(-1, database.getPrimary("/b.jpg"));
        assertEquals(Arrays.asList("/a.jpg", "/c.jpg"), database.select_registrationData());

        // deleteTable removes every remaining row.
        database.deleteTable();
        assertTrue(database.select_registrationData().isEmpty());
        // ids go on past the highest one ever used
        assertTrue(database.insert_registration("/d.jpg") > id);
    }

    @Test
    public void heartsKeepColoursAndCheckedFlagsApartFromPhotos() {
        database.insert_registration("/a.jpg");
        database.insert_hearts(heart(140, 255, 240, true));
        database.insert_hearts(heart(255, 0, 165, false));

        ArrayList<Heart> hearts = database.select_HeartsData();
        assertEquals(2, hearts.size());
        assertEquals(140, hearts.get(0).getRed());
        assertEquals(255, hearts.get(0).getGreen());
        assertEquals(240, hearts.get(0).getBlue());
        assertTrue(hearts.get(0).isChecked());
        assertFalse(hearts.get(1).isChecked());

        database.deleteHeartsTable();
        assertTrue(database.select_HeartsData().isEmpty());
        // The photo table still holds its row, so deleteHeartsTable touches only the hearts.
        assertEquals(1, database.select_registrationData().size());
    }
}
