/*
 * Opens the SQLite file data.db through Android's open helper and forwards the create and upgrade
 * callbacks to each RevisionDatabase in the supplied list, in list order. Each one gets the same
 * database handle and version numbers.
 */
package com.rennenor.lovequotes.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

public class RevisionDatabaseHelper extends SQLiteOpenHelper {
    private List<RevisionDatabase> revisions;


    public RevisionDatabaseHelper(Context context, List<RevisionDatabase> revisions) {
        // Android calls onCreate when data.db has no version yet, and calls onUpgrade only when
        // the stored version is below the 1 passed here.
        super(context, "data.db", null, 1);
        this.revisions = revisions;

    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        for (RevisionDatabase revision : revisions) {
            revision.onCreate(database);
        }

    }


    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        for (RevisionDatabase revision : revisions) {
            revision.onUpgrade(database, oldVersion, newVersion);
        }
    }


}
