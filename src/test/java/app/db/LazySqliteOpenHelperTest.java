/*
 * Checks that LazySqliteOpenHelper puts off opening its database until a database is first
 * requested, and then keeps it. The callback counts its onCreate runs, so the count shows when the
 * schema was actually built.
 */
package app.db;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LazySqliteOpenHelperTest {
    /**
     * Number of onCreate runs, bumped by the callback below.
     */
    private int created;

    private final SupportSQLiteOpenHelper.Callback callback = new SupportSQLiteOpenHelper.Callback(1) {
        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            created++;
            db.execSQL("CREATE TABLE item (name TEXT)");
        }

        @Override
        public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        }
    };

    @Test
    public void opensTheDatabaseOnlyWhenFirstAskedAndKeepsIt() {
        LazySqliteOpenHelper helper = new LazySqliteOpenHelper(
                RuntimeEnvironment.getApplication(), "lazy.db", callback, false, false);
        // Closing before anything was opened must not create the database.
        helper.close();
        assertEquals(0, created);

        // The first request opens the file and runs onCreate, so the item table exists for this
        // insert.
        helper.getWritableDatabase().execSQL("INSERT INTO item (name) VALUES (?)", new Object[]{"a"});
        assertEquals(1, created);
        try (Cursor cursor = helper.getReadableDatabase().query("SELECT name FROM item")) {
            cursor.moveToFirst();
            assertEquals("a", cursor.getString(0));
        }
        // The readable request reuses the database opened for writing, so onCreate has not run
        // again.
        assertEquals(1, created);
        helper.close();
    }
}
