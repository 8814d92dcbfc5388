/*
 * Checks under Robolectric that startup leaves data.db open with both app tables, and how a
 * RevisionDatabase applies its registered revisions. The first test reads the static connection
 * set by App_LoveQuotes.onCreate, which the runner has already called as the manifest's
 * Application. The second builds a two-revision RevisionDatabase from anonymous Revision objects
 * and drives it against throwaway in-memory databases.
 */
package com.rennenor.lovequotes.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.rennenor.lovequotes.database.Revision;
import com.rennenor.lovequotes.database.RevisionDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class App_LoveQuotesTest {

    @Test
    public void startOpensDataDbWithBothTables() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App_LoveQuotes);
        SQLiteDatabase db = App_LoveQuotes.getSQLiteOpenDatabse();
        assertTrue(db.isOpen());
        assertEquals("data.db", new File(db.getPath()).getName());

        Set<String> tables = new HashSet<String>();
        // sqlite_master lists every schema object, and the type filter keeps only tables, so
        // indexes and views are not counted.
        Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[] { "table" });
        while (cursor.moveToNext()) {
            tables.add(cursor.getString(0));
        }
        cursor.close();
        assertTrue(tables.contains("smsCategoryTable"));
        assertTrue(tables.contains("smsTable"));
    }

    /**
     * Builds a Revision whose whole work is one SQL statement, so a test can register revisions
     * without writing table classes.
     */
    private static Revision revision(final int number, final String sql) {
        return new Revision() {
            @Override
            public void applyRevision(SQLiteDatabase db) {
                db.execSQL(sql);
            }

            @Override
            public int getRevisionNumber() {
                return number;
            }
        };
    }

    @Test
    public void createAppliesEveryRevisionAndAFailingUpgradeIsReported() {
        // The instance initializer registers revision 1 and revision 2 while the anonymous
        // subclass is being constructed.
        RevisionDatabase revisions = new RevisionDatabase() {
            {
                registerRevision(revision(1, "create table first (a text)"));
                registerRevision(revision(2, "create table second (b text)"));
            }
        };
        // create(null) gives an in-memory database with no file behind it.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        revisions.onCreate(db);
        // The insert throws if table second is missing, so it proves onCreate applied revision 2
        // as well as revision 1.
        db.execSQL("insert into second (b) values ('x')");

        // This database already has table second, so the 1 to 2 upgrade runs that create statement
        // again and SQLite rejects it, and the exception reaches the caller.
        SQLiteDatabase old = SQLiteDatabase.create(null);
        old.execSQL("create table second (b text)");
        assertThrows(SQLiteException.class, () -> revisions.onUpgrade(old, 1, 2));
    }
}
