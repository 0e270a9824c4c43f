/*
 * Opens the app's SQLite database from a packaged asset through SQLiteAssetHelper and queries its
 * profile table. getScheme and getinformation return open cursors, and they and updateinformation
 * run on a database handle the caller gets from getReadableDatabase or getWritableDatabase, so the
 * caller closes the cursor and the helper. getAllLabels instead opens, reads and closes the
 * database itself. compiFragment calls getScheme with a spinner entry to fetch one scheme's row.
 */
package com.fendavel.schemecalculator;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class Sqlitehelper extends SQLiteAssetHelper {

    public static final String TABLE_NAME = "profile";
    public static final String COLUMN_ID = "userid";
    public static final String COLUMN_FULLNAME = "fullname";
    public static final String COLUMN_FATHER = "father";
    public static final String COLUMN_ACNO = "acno";
    public static final String COLUMN_MOBILE = "mobile";
    public static final String COLUMN_OPDATE = "opdate";
    public static final String COLUMN_MDATE = "mdate";
    public static final String COLUMN_MODE = "mode";
    public static final String COLUMN_OPAMT = "opamt";
    public static final String COLUMN_QUALY = "QULY";

    private static final String DATABASE_NAME = "database.db";
    /**
     * Raising this number replaces installed copies with the asset's database.
     */
    private static final int DATABASE_VERSION = 2;

    public Sqlitehelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Forced upgrade makes a version change overwrite the installed file with the asset copy,
        // so opamt values written through updateinformation are lost whenever DATABASE_VERSION
        // changes.
        setForcedUpgrade();

    }


    /**
     * Runs only on a copy newer than DATABASE_VERSION. Drops the profile table, so every stored
     * row is discarded before onCreate runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * Returns every profile row with eight columns; mobile is left out, so from opdate onward the
     * column positions sit one lower than in getScheme's cursor.
     */
    public Cursor getinformation(SQLiteDatabase db) {
        String[] projections = {COLUMN_FULLNAME, COLUMN_FATHER, COLUMN_ACNO, COLUMN_OPDATE, COLUMN_MDATE, COLUMN_MODE, COLUMN_OPAMT, COLUMN_QUALY};

        return db.query(TABLE_NAME, projections, null, null, null, null, null, null);
    }


    public Cursor getScheme(String name, SQLiteDatabase db) {

        String[] projections = {COLUMN_FULLNAME, COLUMN_FATHER, COLUMN_ACNO, COLUMN_MOBILE, COLUMN_OPDATE, COLUMN_MDATE, COLUMN_MODE, COLUMN_OPAMT, COLUMN_QUALY};

        // LIKE with the raw name as the pattern matches the whole value, ignoring ASCII case, and
        // any % or _ in the name would act as a wildcard; the spinner entries contain neither.
        String selection = COLUMN_FULLNAME + " LIKE ?";

        String[] selectionArgs = {name};

        return db.query(TABLE_NAME, projections, selection, selectionArgs, null, null, null, null);
    }


    /**
     * Sets opamt on every row whose acno matches the pattern and returns how many rows changed, 0
     * when none match; the amount is stored as text.
     */
    public int updateinformation(String accountno, String amount, SQLiteDatabase db) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_OPAMT, amount);
        String selection = COLUMN_ACNO + " LIKE ?";
        String[] selectionargs = {accountno};
        return db.update(TABLE_NAME, values, selection, selectionargs);
    }

    public List<String> getAllLabels() {
        List<String> labels = new ArrayList<String>();

        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Column 1 of SELECT * is the table's second stored column, fixed by the asset's
                // schema rather than by the constants above; an empty table gives an empty list.
                labels.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }

        // closing connection
        cursor.close();
        // This closes the helper's open database, so a later call reopens it through
        // getReadableDatabase.
        db.close();

        // returning lables
        return labels;
    }


}
