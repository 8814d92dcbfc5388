package com.rennenor.lovequotes.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * Describes a Database revision containing the revision id and all the logic necessary to upgrade the database to the corresponding revision version.
 */
public interface Revision {

	public void applyRevision(SQLiteDatabase db);

	/**
	 * Ordering key; registering two revisions with one number keeps the later one.
	 */
	public int getRevisionNumber();

}
