/*
 * Defines the SQLite table of message categories and the static calls that fill, read and flag it.
 * The constructor registers numbered schema revisions with the RevisionDatabase base class.
 * Revision 1 builds the columns in the order of KEYS, and every reader depends on that order
 * because it pulls columns by index. addNewCategories bulk-inserts a JSONArray in one transaction;
 * the three getters return rows as SmsCategoryTableRowStructure lists chosen by the string flags
 * "true" and "false"; the two update methods rewrite one flag for every row of a category id. All
 * static methods share the database handle from App_LoveQuotes.getSQLiteOpenDatabse().
 */
package com.rennenor.lovequotes.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.rennenor.lovequotes.app.App_LoveQuotes;
import com.rennenor.lovequotes.misc.DebugLog;

import java.util.ArrayList;

import org.json.JSONArray;

public class SmsCategoryTable extends RevisionDatabase {
	public static final String TABLENAME = "smsCategoryTable";
    

	/**
	 * The Field numbers are 1-based: the column marked Field n sits at KEYS[n-1] and at cursor
	 * index n-1 in the readers below.
	 */
	public static final String KEY_ID = "_id"; //Field 1
	public static final String KEY_CATEGORY_ID = "categoryId"; //Field 2
	public static final String KEY_CATEGORY_NAME = "categoryName"; //Field 3
	public static final String KEY_CATEGORY_ICON = "categoryIcon"; //Field 4
	public static final String KEY_CATEGORY_JSON = "categoryJson"; //Field 5
	public static final String KEY_CATEGORY_COUNTRY = "categoryCountry"; //Field 6
	public static final String KEY_CATEGORY_ISFILTER = "categoryfilter"; //Field 7
	public static final String KEY_CATEGORY_NEWTAG = "newCategoryTag"; //Field 8
	public static final String KEY_CATEGORY_VISIBLE = "CategoryVisible"; //Field 9
	public static final String KEY_CATEGORY_COUNTRY_FILTER = "CategoryCountryFilter"; //Field 10

                	
        
	/**
	 * The create statement builds the table from this array by index, so its order is the table's
	 * column order. Reordering it would shift every cursor read by index and every KEYS[n] write.
	 */
	public static final String[] KEYS = { KEY_ID, KEY_CATEGORY_ID, KEY_CATEGORY_NAME, KEY_CATEGORY_ICON,
        KEY_CATEGORY_JSON, KEY_CATEGORY_COUNTRY, KEY_CATEGORY_ISFILTER, KEY_CATEGORY_NEWTAG, KEY_CATEGORY_VISIBLE, KEY_CATEGORY_COUNTRY_FILTER };
    
    /**
     * Holds the same names as KEYS in the same order, minus _id, so EXCEPT_ID_KEYS[n] equals
     * KEYS[n+1].
     */
    public static final String[] EXCEPT_ID_KEYS = { KEY_CATEGORY_ID, KEY_CATEGORY_NAME, KEY_CATEGORY_ICON,
        KEY_CATEGORY_JSON,  KEY_CATEGORY_COUNTRY, KEY_CATEGORY_ISFILTER, KEY_CATEGORY_NEWTAG, KEY_CATEGORY_VISIBLE, KEY_CATEGORY_COUNTRY_FILTER };
	
        
	
    public SmsCategoryTable() {
        //table creation
         registerRevision(new Revision() {
             @Override
             public void applyRevision(SQLiteDatabase database)
             {
                 // Every column except _id is NOT NULL text, so an insert that lacks any of them
                 // fails. Name and country use NOCASE, so SQLite compares them ignoring ASCII
                 // letter case. The flag columns hold the strings "true" or "false", not integers.
                 database.execSQL("create table " + TABLENAME + " (" + KEYS[0] + " integer primary key autoincrement" + ", "
                             
                 + KEYS[1] + " text not null" + ", " 
                 + KEYS[2]	+ " text not null COLLATE NOCASE" + ", " 
                 + KEYS[3] + " text not null" + ", " 
                 + KEYS[4] + " text not null" + ", "
                 + KEYS[5] + " text not null COLLATE NOCASE" + ", "     
                 + KEYS[6] + " text not null" + ", "
                 + KEYS[7] + " text not null" + ", "         
                 + KEYS[8] + " text not null" + ", "       
                 + KEYS[9] + " text not null" + ");");
             }
                 
             @Override
             public int getRevisionNumber() {
                return 1;
             }
         });
             
         // A second revision, numbered 2, whose apply step runs no SQL.
         registerRevision(new Revision() {
             @Override
             public void applyRevision(SQLiteDatabase database) {
             }
                 
             @Override
             public int getRevisionNumber() {
                 return 2;
             }
         });

             
    }
        
	
	/**
	 * Inserts one row per array element. Five columns come from the element's JSON keys, and the
	 * filter, new-tag and country-filter flags start at "false".
	 */
	public static void addNewCategories(JSONArray resultArray) {
	    
	    SQLiteDatabase db = App_LoveQuotes.getSQLiteOpenDatabse();
	    
	    // Wrapping all inserts in one transaction commits them together. If a SQLiteException
	    // escapes the loop, setTransactionSuccessful is skipped and endTransaction rolls every
	    // insert back.
	    db.beginTransaction();
	    
	    
	    try {
	        
    	    for (int i = 0; i < resultArray.length(); i++) {	        
        		ContentValues values = new ContentValues();
        		
        		try {	
            		// If any of these five keys is missing, getString throws and the catch below
            		// ends the block, but the partial values still reach insert. The NOT NULL
            		// columns then make SQLite reject that row; insert reports this by returning
            		// -1 rather than throwing, so the loop moves on to the next element.
            		values.put(KEYS[1], resultArray.getJSONObject(i).getString("category_id"));  
            		values.put(KEYS[2], resultArray.getJSONObject(i).getString("category_name"));  
            		values.put(KEYS[3], resultArray.getJSONObject(i).getString("category_icon"));  
            		values.put(KEYS[4], resultArray.getJSONObject(i).getString("category_json"));  
            		values.put(KEYS[5], resultArray.getJSONObject(i).getString("country"));                                  
            		values.put(KEYS[6], "false");  
            		values.put(KEYS[7], "false");  
            		
            		try {
                		// visible is optional. For example, an element with all five keys but no
                		// "visible" key is stored with visible "true".
                		values.put(KEYS[8], resultArray.getJSONObject(i).getString("visible"));
            		} catch (Exception e) {
            		    
            		    DebugLog.d("Devon", "Viisble flag is not set, hence setiing default");
            		    values.put(KEYS[8], "true");
            		}
            		
            		// Country filter always starts "false" for a newly inserted row.
            		values.put(KEYS[9], "false");
        		} catch (Exception ex) {	  
        		}
        		
        		db.insert(TABLENAME, null, values);        		    
        	} 
	        
    	    db.setTransactionSuccessful();
    	    
	    } catch (SQLiteException e) {
	    } finally {
	        db.endTransaction();
	    }
	}
	
	
	
	//Funciton will return all the records in database
    static public ArrayList<SmsCategoryTableRowStructure> getAllCategories() {
    
    	// Reads every row. An empty table gives an empty list. A SQLiteException leaves the list
    	// empty if the query itself fails, or holding the rows already read if it fails mid-loop.
    	ArrayList<SmsCategoryTableRowStructure> returnArray = new ArrayList<SmsCategoryTableRowStructure>(); 
    	
    	try
    	{
    	    Cursor cursor = null;    	
    		String query = "SELECT * FROM " + TABLENAME;        
    		cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(query, null);            
    		
    		if (cursor.moveToFirst())
    		{
    			do
    			{
    			    SmsCategoryTableRowStructure query_info = new SmsCategoryTableRowStructure();
                    // Indexes 0 to 9 follow the create order in KEYS, so index 6 is the filter
                    // flag, 7 the new tag, 8 visible and 9 the country filter.
                    query_info.setdbIndex(cursor.getInt(0));
                    query_info.setCategoryId(cursor.getString(1));
                    query_info.setCategoryName(cursor.getString(2));
                    query_info.setCategoryIcon(cursor.getString(3));
                    query_info.setCategoryJson(cursor.getString(4));
                    query_info.setCategoryCountry(cursor.getString(5));
                    query_info.setisCategoryFiltered(cursor.getString(6));
                    query_info.setIsNewCategory(cursor.getString(7));
                    query_info.setVisible(cursor.getString(8));
                    query_info.setIsCountryFiltered(cursor.getString(9));
                    
                    returnArray.add(query_info);
    			}
    			while (cursor.moveToNext());
    		}
    		cursor.close();
    	}
    	catch(SQLiteException e){}
    	
    	return returnArray;
	}



    
    
    //Funciton will return all the visible not filtered stored in database
    static public ArrayList<SmsCategoryTableRowStructure> getAllNonFilteredVisibleCategories() {
    
        ArrayList<SmsCategoryTableRowStructure> returnArray = new ArrayList<SmsCategoryTableRowStructure>(); 
        
        try
        {
            Cursor cursor = null;  
            // Keeps a row only when all three text flags match exactly: filter "false", visible
            // "true" and country filter "false". A row whose visible is "TRUE" or "1" is left out,
            // because these columns have no NOCASE collation.
            String query = "SELECT * FROM " + TABLENAME + " WHERE " + KEY_CATEGORY_ISFILTER + "=\"false\"" + 
                             " AND " + KEY_CATEGORY_VISIBLE + "=\"true\"" + " AND " + KEY_CATEGORY_COUNTRY_FILTER + "=\"false\"";        
            cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(query, null);            
            
            if (cursor.moveToFirst())
            {
                do
                {
                    SmsCategoryTableRowStructure query_info = new SmsCategoryTableRowStructure();
                    query_info.setdbIndex(cursor.getInt(0));
                    query_info.setCategoryId(cursor.getString(1));
                    query_info.setCategoryName(cursor.getString(2));
                    query_info.setCategoryIcon(cursor.getString(3));
                    query_info.setCategoryJson(cursor.getString(4));
                    query_info.setCategoryCountry(cursor.getString(5));
                    query_info.setisCategoryFiltered(cursor.getString(6));
                    query_info.setIsNewCategory(cursor.getString(7));
                    query_info.setVisible(cursor.getString(8));
                    query_info.setIsCountryFiltered(cursor.getString(9));                    
                    returnArray.add(query_info);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
        }
        catch(SQLiteException e){}
        
        return returnArray;
    }

    
    
	
	//Function will return all visible records from the category table
	static public ArrayList<SmsCategoryTableRowStructure> getAllVisibleCategories() {
	
	    ArrayList<SmsCategoryTableRowStructure> returnArray = new ArrayList<SmsCategoryTableRowStructure>();   
    	
    	try
    	{
    	    Cursor cursor = null;  
    		// Like getAllNonFilteredVisibleCategories but ignores the filter flag. A category
    		// marked with updateFiltertoCategory(id, "true") still appears here while it is
    		// visible and not country-filtered.
    		String query = "SELECT * FROM " + TABLENAME + " WHERE " + KEY_CATEGORY_VISIBLE + "=\"true\"" + " AND " + KEY_CATEGORY_COUNTRY_FILTER + "=\"false\"";        
    		cursor = App_LoveQuotes.getSQLiteOpenDatabse().rawQuery(query, null);            
    		
    		if (cursor.moveToFirst())
    		{
    			do
    			{
    			    SmsCategoryTableRowStructure query_info = new SmsCategoryTableRowStructure();
                    query_info.setdbIndex(cursor.getInt(0));
                    query_info.setCategoryId(cursor.getString(1));
                    query_info.setCategoryName(cursor.getString(2));
                    query_info.setCategoryIcon(cursor.getString(3));
                    query_info.setCategoryJson(cursor.getString(4));
                    query_info.setCategoryCountry(cursor.getString(5));
                    query_info.setisCategoryFiltered(cursor.getString(6));
                    query_info.setIsNewCategory(cursor.getString(7));
                    query_info.setVisible(cursor.getString(8));
                    query_info.setIsCountryFiltered(cursor.getString(9));
                    
                    returnArray.add(query_info);
    			}
    			while (cursor.moveToNext());
    		}
    		cursor.close();
    	}
    	catch(SQLiteException e){}
    	
    	return returnArray;
	}
	
	
	
	//Function will update the filter of categories
	static public int updateFiltertoCategory(String category_id, String is_filtered) {
	    
	    try {
	
        	SQLiteDatabase db = App_LoveQuotes.getSQLiteOpenDatabse();
        
        	ContentValues values = new ContentValues();
        	        	        	
        	// Only the filter column changes; the other columns of the matched rows keep their
        	// values.
        	values.put(KEYS[6], is_filtered);

        	// categoryId has no unique constraint, so every row with that id is updated. The
        	// return is the count of rows changed, 0 when no row matches; the -1 below marks a
        	// SQLiteException.
        	return db.update(TABLENAME, values, "categoryId = ?", new String[] { category_id });
	
	    } catch (SQLiteException ex) {
	    }
	    
	    return -1;
	}
	

	//Function will set flag for new updated categories
	static public int updateNewFlagtoCategory(String category_id, String is_new) {
	    
	    try {
	
        	SQLiteDatabase db = App_LoveQuotes.getSQLiteOpenDatabse();
        
        	ContentValues values = new ContentValues();

        	// Uses the same matching and return values as updateFiltertoCategory, but writes the
        	// new-category tag column.
        	values.put(KEYS[7], is_new);

        	return db.update(TABLENAME, values, "categoryId = ?", new String[] { category_id });
        	
	    } catch (SQLiteException ex) {
	    }
	    
	    return -1;
	}

}
