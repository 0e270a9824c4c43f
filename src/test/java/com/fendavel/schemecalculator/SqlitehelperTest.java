/*
 * Runs Sqlitehelper's queries and update against the database the app ships with, under
 * Robolectric's application context. Each test method gets a new helper from the field
 * initializer, since JUnit creates a fresh test instance per method.
 */
package com.fendavel.schemecalculator;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Sqlitehelper's queries on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class SqlitehelperTest {

    private final Sqlitehelper helper = new Sqlitehelper(RuntimeEnvironment.getApplication());

    @Test
    public void listsEveryScheme() {
        Cursor cursor = helper.getinformation(helper.getReadableDatabase());
        assertEquals(19, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("M-3 SAHARA S ANOKHA", cursor.getString(0));
        assertEquals("36", cursor.getString(3));
        cursor.close();

        List<String> labels = helper.getAllLabels();
        assertEquals(19, labels.size());
        assertEquals("M-3 SAHARA S ANOKHA", labels.get(0));
        assertEquals("F-15 GLOBAL JOINT (15 YEARS PAYMENT)", labels.get(18));
    }

    @Test
    public void updatesOpeningAmountByAccount() {
        SQLiteDatabase db = helper.getWritableDatabase();
        // updateinformation returns the count of rows it changed: one for the key that exists,
        // zero when nothing matches; the matched row is the one getScheme returns for the scheme
        // read below.
        assertEquals(1, helper.updateinformation("7.6% P.A.", "999", db));
        assertEquals(0, helper.updateinformation("NO SUCH", "1", db));

        Cursor cursor = helper.getScheme("M-3 SAHARA S ANOKHA", db);
        cursor.moveToFirst();
        assertEquals("999", cursor.getString(7));
        cursor.close();
    }

    @Test
    public void replacesAnOlderInstalledCopyOnUpgrade() {
        // Marking the stored copy as version 1 and closing makes the next helper open an
        // older-version file; the test then expects the scheme rows to be readable.
        helper.getWritableDatabase().setVersion(1);
        helper.close();

        Sqlitehelper upgraded = new Sqlitehelper(RuntimeEnvironment.getApplication());
        Cursor cursor = upgraded.getScheme("M-5 HOME POINT", upgraded.getReadableDatabase());
        assertEquals(1, cursor.getCount());
        cursor.close();
    }
}
