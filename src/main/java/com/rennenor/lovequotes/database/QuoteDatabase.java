/*
 * Stores quote rows in one SQLite table and reads them back, always through the shared database
 * returned by App_LoveQuotes.getSQLiteOpenDatabse(). The constructor registers numbered schema
 * revisions with RevisionDatabase, whose onCreate applies the lowest revision and then runs the
 * higher ones up to the highest registered number. The static readers run a SELECT, copy each
 * cursor row into a SmsTableRowStructure by column position, and return a list, or a single row or
 * null. On SQLiteException a reader returns whatever it had gathered. The writers insert a batch
 * parsed from JSON, add or delete user-written quotes marked by the rating "MyQuotes", and set the
 * favourite and category-filter flags, which are stored as the text "true" or "false".
 */
package com.rennenor.lovequotes.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.rennenor.lovequotes.app.App_LoveQuotes;
import com.rennenor.lovequotes.misc.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The static members use no instance state, so callers can use them without an instance; an
 * instance is needed only for the revision bookkeeping inherited from RevisionDatabase.
 */
public class QuoteDatabase extends RevisionDatabase {

    /**
     * addNewMutiplesmsNewStyle spells this table name literally in its INSERT, so a rename has to
     * change both places.
     */
    public static final String TABLE_NAME = "smsTable";

    private static final String KEY_ROW_VALUE_ID = "_id";
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_CATEGORY_NAME = "categoryName";
    private static final String KEY_MESSAGE_ID = "messageId";
    private static final String KEY_MESSAGE_CONTENT = "messageContent";
    private static final String KEY_RATING = "rating";
    private static final String KEY_VERSION = "version";
    /**
     * Holds the text "true" or "false"; getFavouritesms matches the exact text "true", so any
     * other spelling is never listed as a favourite.
     */
    private static final String KEY_FAVOURITES = "favorite";
    private static final String KEY_VISIBLE = "visible";
    /**
     * Most list queries keep only rows whose value is the text "false". updateFiltertoCategory
     * sets this value for a whole category at once.
     */
    private static final String KEY_CATEGORY_FILTER = "categoryfilter";
    /**
     * updateMyQuotes puts this prefix before the name it is given to build the category name of a
     * user quote. Queries find user quotes by the rating "MyQuotes", not by this prefix.
     */
    private static final String KEY_CATEGORY_NAME_MYQUOTES = "myquotes__";

    /**
     * Every column except _id is text. SQLite gives the literals in comparisons such as rating=5
     * the column's text affinity, so they match a stored "5". COLLATE NOCASE makes comparisons and
     * grouping on categoryName ignore case. The readers use SELECT *, so their cursor indexes 0 to
     * 9 depend on this column order.
     */
    public static final String TABLE_CREATE =
            "create table "
                    + TABLE_NAME
                    + " (_id integer primary key autoincrement, "
                    + "categoryId text not null, "
                    + "categoryName text not null COLLATE NOCASE, "
                    + "messageId text not null, "
                    + "messageContent text not null, "
                    + "rating text not null, "
                    + "version text not null, "
                    + "favorite text not null, "
                    + "visible text not null, "
                    + "categoryfilter text not null);";

    public QuoteDatabase() {
        super();

        // Revision 1 builds the table. onCreate applies the lowest-numbered revision directly and
        // outside any transaction, then upgrades from it.
        registerRevision(new Revision() {
            @Override
            public void applyRevision(SQLiteDatabase db) {
                db.execSQL(TABLE_CREATE);
            }

            @Override
            public int getRevisionNumber() {
                return 1;
            }
        });

        // Revision 2 runs no SQL. Registering it raises revisionNumber to 2, so a database
        // upgraded from version 1 runs an empty transaction for it.
        registerRevision(new Revision() {
            @Override
            public void applyRevision(SQLiteDatabase db) {
                // Empty placeholder revision.
            }

            @Override
            public int getRevisionNumber() {
                return 2;
            }
        });
    }

    // _id is sms column id
    public static final String[] ALL_COLUMNS = { "_id", "categoryId", "categoryName", "messageId","messageContent", "rating", "version", "favorite", "visible","categoryfilter"};
    /**
     * Same order as ALL_COLUMNS without _id, which is also the order of the nine placeholders in
     * the batch INSERT.
     */
    public static final String[] ALL_COLUMNS_WITHOUT_IDCOLUMN = { "categoryId", "categoryName", "messageId","messageContent", "rating", "version", "favorite", "visible", "categoryfilter"};

/**
 * Returns at most 500 quotes that are neither filtered out nor written by the user. GROUP BY
 * messageContent merges rows with identical text into one, and SQLite takes the other columns from
 * one row of each group.
 */
public static ArrayList<SmsTableRowStructure> getFirst500sms() {
    ArrayList<SmsTableRowStructure> getAllsmsTable = new ArrayList<SmsTableRowStructure>();
    try {
        // SQLite resolves the double-quoted "false" and "MyQuotes" as string literals because no
        // column has those names.
        String rawQuery = "SELECT * FROM " + TABLE_NAME + " WHERE "+KEY_CATEGORY_FILTER+"=\"false\" AND "+KEY_RATING+"!=\"MyQuotes"+"\" GROUP BY "+KEY_MESSAGE_CONTENT;
        Cursor cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(rawQuery, null);
        int i = 0;
        // moveToFirst returns false on an empty result, so no row is read and the empty list is
        // returned.
        if (cursor.moveToFirst()) {
            do {
                SmsTableRowStructure smsTableRowData = new SmsTableRowStructure();
                // Index 0 is _id and indexes 1 to 9 follow the column order of TABLE_CREATE; the
                // other readers use the same mapping.
                smsTableRowData.setdbIndex(cursor.getInt(0));
                smsTableRowData.setCategoryId(cursor.getString(1));
                smsTableRowData.setCategoryName(cursor.getString(2));
                smsTableRowData.setMessageId(cursor.getString(3));
                smsTableRowData.setContent(cursor.getString(4));
                smsTableRowData.setRatings(cursor.getString(5));
                smsTableRowData.setVersion(cursor.getString(6));
                smsTableRowData.setisFavorite(cursor.getString(7));
                smsTableRowData.setVisible(cursor.getString(8));
                smsTableRowData.setisCategoryFiltered(cursor.getString(9));

                getAllsmsTable.add(smsTableRowData);
                i++;
                // The cap is applied here in Java, not with a SQL LIMIT. After the 500th row is
                // added, i is 500 and the loop stops before moving the cursor again.
                if (i >= 500 )
                {
                    break;
                }
            } while (cursor.moveToNext());
        }

        cursor.close();
        return getAllsmsTable;
    } catch (SQLiteException e) {
    }
    // Reached only after a SQLiteException, and returns the rows gathered before it.
    return getAllsmsTable;
}
    /**
     * Finds quotes whose text contains searchKey and returns at most 100 of them. Unlike
     * getFirst500sms there is no GROUP BY and no rating test, so identical texts can appear more
     * than once and user quotes are included.
     */
    public static ArrayList<SmsTableRowStructure> getAllMatchingSms(String searchKey) {
        ArrayList<SmsTableRowStructure> getAllsmsTable = new ArrayList<SmsTableRowStructure>();
        try {
            String rawQuery = "SELECT * FROM " + TABLE_NAME + " WHERE "+KEY_MESSAGE_CONTENT+" LIKE ? AND "+KEY_CATEGORY_FILTER+"=\"false\"";
            // The key is bound as a parameter and wrapped in wildcards, so "rose" becomes
            // "%rose%". SQLite's LIKE ignores case for ASCII letters, and any % or _ typed into
            // the key also acts as a wildcard.
            Cursor cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(rawQuery, new String[]{"%" + searchKey + "%"});
            int i = 0;
            if (cursor.moveToFirst()) {
                do {
                    SmsTableRowStructure smsTableRowData = new SmsTableRowStructure();
                    smsTableRowData.setdbIndex(cursor.getInt(0));
                    smsTableRowData.setCategoryId(cursor.getString(1));
                    smsTableRowData.setCategoryName(cursor.getString(2));
                    smsTableRowData.setMessageId(cursor.getString(3));
                    smsTableRowData.setContent(cursor.getString(4));
                    smsTableRowData.setRatings(cursor.getString(5));
                    smsTableRowData.setVersion(cursor.getString(6));
                    smsTableRowData.setisFavorite(cursor.getString(7));
                    smsTableRowData.setVisible(cursor.getString(8));
                    smsTableRowData.setisCategoryFiltered(cursor.getString(9));

                    getAllsmsTable.add(smsTableRowData);
                    i++;
                    // After the 100th row is added, i is 100 and the loop stops, so at most 100
                    // rows are returned.
                    if (i >= 100 )
                    {
                        break;
                    }
                } while (cursor.moveToNext());
            }

            cursor.close();
            return getAllsmsTable;
        } catch (SQLiteException e) {
        }
        return getAllsmsTable;
    }
    /**
     * Returns unfiltered quotes rated 5 or 6, one row per distinct text, with no cap.
     * getOnlyTopsms and getOnlyStaffingTopsms each return one of these two ratings.
     */
    public static ArrayList<SmsTableRowStructure> getAllTopsms()
    {
        ArrayList<SmsTableRowStructure> getAllsmsTable = new ArrayList<SmsTableRowStructure>();
        try {
            String rawQuery =  "SELECT * FROM " + TABLE_NAME  + " WHERE "+KEY_CATEGORY_FILTER+"=\"false\" AND "+"("+KEY_RATING + "=5 OR " + KEY_RATING + "=6"+")"+" GROUP BY "+KEY_MESSAGE_CONTENT;
            Cursor cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(rawQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    SmsTableRowStructure smsTableRowData = new SmsTableRowStructure();
                    smsTableRowData.setdbIndex(cursor.getInt(0));
                    smsTableRowData.setCategoryId(cursor.getString(1));
                    smsTableRowData.setCategoryName(cursor.getString(2));
                    smsTableRowData.setMessageId(cursor.getString(3));
                    smsTableRowData.setContent(cursor.getString(4));
                    smsTableRowData.setRatings(cursor.getString(5));
                    smsTableRowData.setVersion(cursor.getString(6));
                    smsTableRowData.setisFavorite(cursor.getString(7));
                    smsTableRowData.setVisible(cursor.getString(8));
                    smsTableRowData.setisCategoryFiltered(cursor.getString(9));
                    getAllsmsTable.add(smsTableRowData);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return getAllsmsTable;
        } catch (SQLiteException e) {
        }
        return getAllsmsTable;
    }
    /**
     * Selects by category id without testing categoryfilter, so a category whose rows are filtered
     * out still returns them. Rows are grouped by text.
     */
    public static ArrayList<SmsTableRowStructure> getAllsmsOfCategoryId(String cateogoryId) {

        ArrayList<SmsTableRowStructure> getAllsmsTable = new ArrayList<SmsTableRowStructure>();
        try {
            String rawQuery =  "SELECT * FROM " + TABLE_NAME  + " WHERE "+KEY_CATEGORY_ID + "=?" +" GROUP BY "+KEY_MESSAGE_CONTENT;
            // String.valueOf turns a null id into the text "null", so a null id matches only rows
            // whose id is literally "null".
            Cursor cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(rawQuery, new String[]{String.valueOf(cateogoryId)});

            if (cursor.moveToFirst()) {
                do {
                    SmsTableRowStructure smsTableRowData = new SmsTableRowStructure();
                    smsTableRowData.setdbIndex(cursor.getInt(0));
                    smsTableRowData.setCategoryId(cursor.getString(1));
                    smsTableRowData.setCategoryName(cursor.getString(2));
                    smsTableRowData.setMessageId(cursor.getString(3));
                    smsTableRowData.setContent(cursor.getString(4));
                    smsTableRowData.setRatings(cursor.getString(5));
                    smsTableRowData.setVersion(cursor.getString(6));
                    smsTableRowData.setisFavorite(cursor.getString(7));
                    smsTableRowData.setVisible(cursor.getString(8));
                    smsTableRowData.setisCategoryFiltered(cursor.getString(9));
                    getAllsmsTable.add(smsTableRowData);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return getAllsmsTable;
        } catch (SQLiteException e) {
        }
        return getAllsmsTable;
    }
    /**
     * Lists every row whose favourite flag is "true", whatever its filter or rating, and without
     * grouping by text.
     */
    public static ArrayList<SmsTableRowStructure> getFavouritesms()
    {
        String rawQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_FAVOURITES + "=\"true\"";
        ArrayList<SmsTableRowStructure> getAllsmsTable = new ArrayList<>();
        try {
            Cursor cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(rawQuery,null);
            if (cursor.moveToFirst()) {
                do {
                    SmsTableRowStructure smsTableRowData = new SmsTableRowStructure();
                    smsTableRowData.setdbIndex(cursor.getInt(0));
                    smsTableRowData.setCategoryId(cursor.getString(1));
                    smsTableRowData.setCategoryName(cursor.getString(2));
                    smsTableRowData.setMessageId(cursor.getString(3));
                    smsTableRowData.setContent(cursor.getString(4));
                    smsTableRowData.setRatings(cursor.getString(5));
                    smsTableRowData.setVersion(cursor.getString(6));
                    smsTableRowData.setisFavorite(cursor.getString(7));
                    smsTableRowData.setVisible(cursor.getString(8));
                    smsTableRowData.setisCategoryFiltered(cursor.getString(9));

                    getAllsmsTable.add(smsTableRowData);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return getAllsmsTable;
        } catch (SQLiteException e) {

        }
        return getAllsmsTable;
    }

    /**
     * Same as getAllTopsms but keeps only rating 6.
     */
    public static ArrayList<SmsTableRowStructure> getOnlyStaffingTopsms()
    {
        ArrayList<SmsTableRowStructure> getAllsmsTable = new ArrayList<SmsTableRowStructure>();
        try {
            String rawQuery =  "SELECT * FROM " + TABLE_NAME  + " WHERE "+KEY_CATEGORY_FILTER+"=\"false\" AND "+KEY_RATING + "=6"+" GROUP BY "+KEY_MESSAGE_CONTENT;
            Cursor cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(rawQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    SmsTableRowStructure smsTableRowData = new SmsTableRowStructure();
                    smsTableRowData.setdbIndex(cursor.getInt(0));
                    smsTableRowData.setCategoryId(cursor.getString(1));
                    smsTableRowData.setCategoryName(cursor.getString(2));
                    smsTableRowData.setMessageId(cursor.getString(3));
                    smsTableRowData.setContent(cursor.getString(4));
                    smsTableRowData.setRatings(cursor.getString(5));
                    smsTableRowData.setVersion(cursor.getString(6));
                    smsTableRowData.setisFavorite(cursor.getString(7));
                    smsTableRowData.setVisible(cursor.getString(8));
                    smsTableRowData.setisCategoryFiltered(cursor.getString(9));
                    getAllsmsTable.add(smsTableRowData);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return getAllsmsTable;
        } catch (SQLiteException e) {
        }
        return getAllsmsTable;
    }
    /**
     * Same as getAllTopsms but keeps only rating 5.
     */
    public static ArrayList<SmsTableRowStructure> getOnlyTopsms()
    {
        ArrayList<SmsTableRowStructure> getAllsmsTable = new ArrayList<SmsTableRowStructure>();
        try {
            String rawQuery =  "SELECT * FROM " + TABLE_NAME  + " WHERE "+KEY_CATEGORY_FILTER+"=\"false\" AND "+KEY_RATING + "=5"+" GROUP BY "+KEY_MESSAGE_CONTENT;
            Cursor cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(rawQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    SmsTableRowStructure smsTableRowData = new SmsTableRowStructure();
                    smsTableRowData.setdbIndex(cursor.getInt(0));
                    smsTableRowData.setCategoryId(cursor.getString(1));
                    smsTableRowData.setCategoryName(cursor.getString(2));
                    smsTableRowData.setMessageId(cursor.getString(3));
                    smsTableRowData.setContent(cursor.getString(4));
                    smsTableRowData.setRatings(cursor.getString(5));
                    smsTableRowData.setVersion(cursor.getString(6));
                    smsTableRowData.setisFavorite(cursor.getString(7));
                    smsTableRowData.setVisible(cursor.getString(8));
                    smsTableRowData.setisCategoryFiltered(cursor.getString(9));
                    getAllsmsTable.add(smsTableRowData);
                } while (cursor.moveToNext());
            }
            cursor.close();
            return getAllsmsTable;
        } catch (SQLiteException e) {
        }
        return getAllsmsTable;
    }

    /**
     * Deletes every user-written row with exactly this text; rows from the batch insert with the
     * same text are kept because their rating differs.
     */
    public static void deleteMyQuote(String nextMessageContent) {
        SQLiteDatabase sqLiteDatabase = App_LoveQuotes.getSQLiteOpenDatabse();
        String rawQuery = "DELETE FROM " + TABLE_NAME + " WHERE " + KEY_RATING + "=\"MyQuotes\" AND "+KEY_MESSAGE_CONTENT+"=?";
        // A null text returns before any SQL runs, so nothing is deleted.
        if(nextMessageContent==null)
            return;
        try {
            sqLiteDatabase.execSQL(rawQuery, new Object[]{nextMessageContent});
        } catch (Exception e) {

        }
    }
    /**
     * Adds a user quote only when no user quote with the same text exists; an existing one is left
     * unchanged. For example, the name "work" gives the category name "myquotes__work".
     */
    public static void updateMyQuotes(String name, String nextMessageContent) {

        SQLiteDatabase sqLiteDatabase = App_LoveQuotes.getSQLiteOpenDatabse();
        String rawQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_RATING + "=\"MyQuotes\" AND "+KEY_MESSAGE_CONTENT+"=?";
        String categoryName = KEY_CATEGORY_NAME_MYQUOTES+name;
        try {
            Cursor cursor = sqLiteDatabase.rawQuery(rawQuery, new String[]{String.valueOf(nextMessageContent)});
            // A count above zero means a duplicate, and the insert is skipped.
            boolean exists = (cursor.getCount() > 0);

            cursor.close();
            if(!exists) {
                ContentValues values = new ContentValues();
                values.put(KEY_CATEGORY_NAME, categoryName);
                values.put(KEY_MESSAGE_CONTENT, nextMessageContent);
                // The text "-1" fills the category and message id columns, which are not null, for
                // rows that do not come from the batch source.
                values.put(KEY_CATEGORY_ID, "-1");
                values.put(KEY_MESSAGE_ID, "-1");
                // This rating marks the row as user-written. getMyQuotes and deleteMyQuote match
                // it, getFirst500sms excludes it, and the rating-5 and rating-6 queries never
                // match it.
                values.put(KEY_RATING, "MyQuotes");
                values.put(KEY_FAVOURITES, "false");
                values.put(KEY_CATEGORY_FILTER, "false");
                values.put(KEY_VERSION, "0");
                // User quotes start unfavourited, unfiltered and with visible set to "false".
                values.put(KEY_VISIBLE, "false");
                sqLiteDatabase.insert(TABLE_NAME, null, values);
            }
        } catch (Exception e) { }
    }

    /**
     * Lists every user-written quote, with no filter test and no grouping by text.
     */
    public static ArrayList<SmsTableRowStructure> getMyQuotes()
    {


        String rawQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_RATING + "=\"MyQuotes\"";
        ArrayList<SmsTableRowStructure> getAllsmsTable = new ArrayList<>();
        try {
            Cursor cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(rawQuery,null);
            if (cursor.moveToFirst()) {
                do {

                    SmsTableRowStructure smsTableRowData = new SmsTableRowStructure();
                    smsTableRowData.setdbIndex(cursor.getInt(0));
                    smsTableRowData.setCategoryId(cursor.getString(1));
                    smsTableRowData.setCategoryName(cursor.getString(2));
                    smsTableRowData.setMessageId(cursor.getString(3));
                    smsTableRowData.setContent(cursor.getString(4));
                    smsTableRowData.setRatings(cursor.getString(5));
                    smsTableRowData.setVersion(cursor.getString(6));
                    smsTableRowData.setisFavorite(cursor.getString(7));
                    smsTableRowData.setVisible(cursor.getString(8));
                    smsTableRowData.setisCategoryFiltered(cursor.getString(9));

                    getAllsmsTable.add(smsTableRowData);

                } while (cursor.moveToNext());

            }
            cursor.close();
            return getAllsmsTable;
        } catch (SQLiteException e) {

        }
        return getAllsmsTable;
    }

    /**
     * Inserts one row per element of resultArray. Each element supplies category_id,
     * category_name, message_id, content, rating, version and visible, while favorite and
     * categoryfilter are always bound as "false". The statement is compiled once and reused inside
     * a single transaction.
     */
    public static void addNewMutiplesmsNewStyle(JSONArray resultArray) {
        String INSERT = "INSERT INTO smsTable (categoryId, categoryName, messageId, messageContent, rating, version, favorite, visible, categoryfilter) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)";
        SQLiteDatabase db=App_LoveQuotes.getSQLiteOpenDatabse();
        SQLiteStatement statement = db.compileStatement(INSERT);
        db.beginTransaction();
        try {
                for(int i = 0; i < resultArray.length(); i++) {
                    try
                    {
                        statement.bindString(1, resultArray.getJSONObject(i).getString("category_id"));
                        statement.bindString(2, resultArray.getJSONObject(i).getString("category_name"));
                        statement.bindString(3, resultArray.getJSONObject(i).getString("message_id"));
                        statement.bindString(4, resultArray.getJSONObject(i).getString("content"));
                        statement.bindString(5, resultArray.getJSONObject(i).getString("rating"));
                        statement.bindString(6, resultArray.getJSONObject(i).getString("version"));
                        statement.bindString(7, "false");
                        statement.bindString(8, resultArray.getJSONObject(i).getString("visible"));
                        statement.bindString(9, "false");
                    }
                    catch (Exception e)
                    {
                        DebugLog.d("Tomas","1: exception while inserting");
                    }
                    statement.execute();
                    // Resets every placeholder so that values from this element are not carried
                    // into the next one.
                    statement.clearBindings();
                }
            // Reached only when no execute threw a SQLiteException; only then is the batch
            // committed.
            db.setTransactionSuccessful();
        }
        catch (SQLiteException e)
        {
            DebugLog.d("Tomas","2: exception while inserting");
        }
        finally {
            // If the transaction was not marked successful, endTransaction rolls it back, so one
            // failing execute discards every insert of the batch.
            db.endTransaction();
            // The compiled statement is released after the transaction has ended, on both the
            // success path and the failure path.
            statement.close();
        }
    }

    /**
     * Returns the row with this _id, or null if there is none. The loop body returns on its first
     * pass after closing the cursor, so at most one row is read.
     */
    public static SmsTableRowStructure getsmsbyColumnId(int smsId) {

        try {
            // The id is written into the SQL as quoted text. _id is an integer primary key, so
            // SQLite converts "7" to 7 before comparing.
            String rawQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_ROW_VALUE_ID + "=\"" + smsId + "\"";
            Cursor cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(rawQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    SmsTableRowStructure smsTableRowData = new SmsTableRowStructure();
                    smsTableRowData.setdbIndex(cursor.getInt(0));
                    smsTableRowData.setCategoryId(cursor.getString(1));
                    smsTableRowData.setCategoryName(cursor.getString(2));
                    smsTableRowData.setMessageId(cursor.getString(3));
                    smsTableRowData.setContent(cursor.getString(4));
                    smsTableRowData.setRatings(cursor.getString(5));
                    smsTableRowData.setVersion(cursor.getString(6));
                    smsTableRowData.setisFavorite(cursor.getString(7));
                    smsTableRowData.setVisible(cursor.getString(8));
                    smsTableRowData.setisCategoryFiltered(cursor.getString(9));
                    cursor.close();
                    return smsTableRowData;
                } while (cursor.moveToNext());


            }
            cursor.close();
        } catch (SQLiteException e) {
        }
        return null;
    }
    /**
     * Returns one row with this message id, or null if there is none. If several rows share the id
     * but differ in text, the GROUP BY gives one row per text and only the first row the cursor
     * yields is returned.
     */
    public static SmsTableRowStructure getsmsbyMessageId(String messageId) {
        try {
            String rawQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + KEY_MESSAGE_ID + "=?" +" GROUP BY "+KEY_MESSAGE_CONTENT;
            Cursor cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(rawQuery, new String[]{String.valueOf(messageId)});

            if (cursor.moveToFirst()) {
                do {
                    SmsTableRowStructure smsTableRowData = new SmsTableRowStructure();
                    smsTableRowData.setdbIndex(cursor.getInt(0));
                    smsTableRowData.setCategoryId(cursor.getString(1));
                    smsTableRowData.setCategoryName(cursor.getString(2));
                    smsTableRowData.setMessageId(cursor.getString(3));
                    smsTableRowData.setContent(cursor.getString(4));
                    smsTableRowData.setRatings(cursor.getString(5));
                    smsTableRowData.setVersion(cursor.getString(6));
                    smsTableRowData.setisFavorite(cursor.getString(7));
                    smsTableRowData.setVisible(cursor.getString(8));
                    smsTableRowData.setisCategoryFiltered(cursor.getString(9));
                    cursor.close();
                    return smsTableRowData;
                } while (cursor.moveToNext());


            }
            cursor.close();
        } catch (SQLiteException e) {
        }
        return null;
    }
    /**
     * Returns the number of rows changed: 1 when the id exists, since _id is unique, 0 when it
     * does not, and -1 on SQLiteException. The value passed in should be "true" or "false" to
     * match getFavouritesms.
     */
    public static int updateFavoritesms(int id, String isFavorites) {

        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = App_LoveQuotes.getSQLiteOpenDatabse();
            ContentValues cv = new ContentValues();
            cv.put(KEY_FAVOURITES,isFavorites);
            return sqLiteDatabase.update(TABLE_NAME, cv, KEY_ROW_VALUE_ID + " = ?",new String[] { String.valueOf(id) });

        } catch (SQLiteException e) {
            return -1;
        }

    }

    /**
     * Writes the filter value to every row of the category and returns how many changed, or -1 on
     * SQLiteException. Any value other than "false" hides those rows from the queries that test
     * categoryfilter="false".
     */
    public static int updateFiltertoCategory(String categoryId, String categoryNewFilter) {
        SQLiteDatabase sqLiteDatabase = null;
        try {
            sqLiteDatabase = App_LoveQuotes.getSQLiteOpenDatabse();
            ContentValues cv = new ContentValues();
            cv.put(KEY_CATEGORY_FILTER, categoryNewFilter);
            return sqLiteDatabase.update(TABLE_NAME, cv, KEY_CATEGORY_ID + " = ?", new String[]{categoryId});

        } catch (SQLiteException e) {
            return -1;
        }
    }

}
