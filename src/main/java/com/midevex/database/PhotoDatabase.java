/*
 * Wraps one SQLite database with two tables. The registration table holds image path text, and the
 * hearts table holds three colour integers plus a checked flag stored as 0 or 1. opentowrite()
 * must be called first, because it creates the helper and the writable handle that every query,
 * insert and delete uses. close() releases them through the helper. Both tables are created
 * together in the helper's onCreate when the database file is first opened.
 */
package com.midevex.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.midevex.settingsgroup.Heart;

import java.util.ArrayList;

public class PhotoDatabase {

    Context context;
    DbHelper dbHelper;
    SQLiteDatabase database;

    public static String imagePathsTable = "imagePathsDB";
    public static String registrationTable = "registration";
    public static String heartsTable = "heartsDB";
    public static int databaseVersion = 1;

    public static String imagePathColumn = "imagePath";
    public static String redColumn = "red_color";
    public static String greenColumn = "green_color";
    public static String blueColumn = "blue_color";
    public static String checkedColumn = "isChecked";

    /**
     * Both create statements use "if not exists", so running them again against an existing file
     * leaves its data alone.
     */
    public static String createRegistrationTableSql = "create table if not exists "
            + registrationTable + " (id integer primary key autoincrement, "
            + imagePathColumn + " text);";

    public static String createHeartsTableSql = "create table if not exists "
            + heartsTable + " (id integer primary key autoincrement, "
            + redColumn + " integer DEFAULT 0, "
            + greenColumn + " integer DEFAULT 0, "
            + blueColumn + " integer DEFAULT 0, "
            + checkedColumn + " integer DEFAULT 0);";

    public PhotoDatabase(Context context) {
        this.context = context;
    }

    public PhotoDatabase opentowrite() {
        // The name argument is the database file name, so the file takes the same name as the
        // registration table.
        dbHelper = new DbHelper(context, registrationTable, null, databaseVersion);

        // On the first open this creates the file and runs DbHelper.onCreate, which builds both
        // tables.
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // This closes the handle held in database, so any further calls need opentowrite() to be
        // run again first.
        dbHelper.close();
    }

    // Deletes a row by id.
    public int deleteRow(int id) {

        // Returns the number of rows removed, which is 0 when no row has that id.
        return database.delete(registrationTable, "id = ?",
                new String[] {"" + id});
    }

    public void deleteTable() {
        // Removes every row but keeps the table. With AUTOINCREMENT, SQLite keeps counting ids
        // from the previous maximum.
        database.execSQL("delete from " + registrationTable);
    }

    public long insert_hearts(Heart heart) {
        ContentValues values = new ContentValues();
        values.put(redColumn, heart.getRed());
        values.put(greenColumn, heart.getGreen());
        values.put(blueColumn, heart.getBlue());
        // SQLite has no boolean type, so the flag is stored as 1 or 0, and select_HeartsData turns
        // any nonzero value back into true.
        int isChecked = heart.isChecked() ? 1 : 0;
        values.put(checkedColumn, isChecked);
        // Returns the new row id, or -1 if the insert failed.
        return database.insert(heartsTable, null, values);
    }

    public void deleteHeartsTable() {
        database.execSQL("delete from " + heartsTable);
    }

    public long insert_registration(String imagePath) {
        ContentValues values = new ContentValues();
        values.put(imagePathColumn, imagePath);
        return database.insert(registrationTable, null, values);
    }

    public int getPrimary(String imagePath) {

        // The method returns -1 when no row matches. If several rows share the path, the loop
        // keeps the id of the last row the cursor returns.
        int prim_id = -1;
        dbHelper.getReadableDatabase();
        Cursor cursor = database.rawQuery("select id FROM " + registrationTable + " where imagePath=?",
                new String[] {imagePath});
        if (cursor != null && cursor.moveToFirst()) {
            do {
                prim_id = cursor.getInt(cursor.getColumnIndex("id"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return prim_id;

    }

    public ArrayList<String> select_registrationData() {
        ArrayList<String> paths = new ArrayList<String>();
        // There is no ORDER BY, so the paths come back in whatever order SQLite returns the rows.
        String query = "SELECT * FROM " + registrationTable;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                String imagePath = cursor.getString(cursor.getColumnIndex(imagePathColumn));
                paths.add(imagePath);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return paths;
    }

    public ArrayList<Heart> select_HeartsData() {
        ArrayList<Heart> hearts = new ArrayList<Heart>();
        String query = "SELECT * FROM " + heartsTable;
        Cursor cursor = database.rawQuery(query, null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                Heart heart = new Heart();
                // Columns are looked up by name, and the values are written straight into the
                // Heart fields. An empty table yields an empty list.
                heart.red = cursor.getInt(cursor.getColumnIndex(redColumn));
                heart.green = cursor.getInt(cursor.getColumnIndex(greenColumn));
                heart.blue = cursor.getInt(cursor.getColumnIndex(blueColumn));
                heart.checked = cursor.getInt(cursor.getColumnIndex(checkedColumn)) != 0;
                hearts.add(heart);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return hearts;
    }

    public class DbHelper extends SQLiteOpenHelper {

        public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int
                version) {
            super(context, name, factory, version);
        }


        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL(createRegistrationTableSql);
            db.execSQL(createHeartsTableSql);

        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int i, int i2) {

        }
    }

}
