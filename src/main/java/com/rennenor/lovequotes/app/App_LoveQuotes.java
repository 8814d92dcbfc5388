/*
 * Opens the database once per process in onCreate and shares that single open connection with
 * every caller through a static getter. Callers never open or close it themselves.
 */
package com.rennenor.lovequotes.app;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.rennenor.lovequotes.database.QuoteDatabase;
import com.rennenor.lovequotes.database.RevisionDatabase;
import com.rennenor.lovequotes.database.RevisionDatabaseHelper;
import com.rennenor.lovequotes.database.SmsCategoryTable;

import java.util.Arrays;

/**
 * Application class named in the manifest. On start it opens data.db, whose revisions create
 * smsCategoryTable and smsTable, and keeps it open for the tables' static queries.
 */
public class App_LoveQuotes extends Application {

    /**
     * Assigned only in onCreate, so it stays null until the platform has created the Application
     * object, and it is never closed here.
     */
    private static SQLiteDatabase database;

    @Override
    public void onCreate() {
        super.onCreate();
        // The helper is handed both revision sets, the category table and the quote table, and
        // getWritableDatabase opens the file with them.
        database = new RevisionDatabaseHelper(this,
                Arrays.<RevisionDatabase>asList(new SmsCategoryTable(), new QuoteDatabase()))
                .getWritableDatabase();
    }

    public static SQLiteDatabase getSQLiteOpenDatabse() {
        return database;
    }
}
