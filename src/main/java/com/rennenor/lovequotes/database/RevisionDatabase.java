package com.rennenor.lovequotes.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.TreeMap;

/**
 * Base class to manage a database and the revisions to that database in a clean structure.
 */
public abstract class RevisionDatabase {

	protected int revisionNumber = 0;

	/**
	 * Sorted by revision number, so the first key is always the lowest registered revision.
	 */
	private TreeMap<Integer, Revision> revisions = new TreeMap<Integer, Revision>();

	public void onCreate(SQLiteDatabase sql) {
		int rev = (Integer) revisions.keySet().toArray()[0];
		revisions.get(rev).applyRevision(sql);
		onUpgrade(sql, rev, revisionNumber);
	}

	public void onUpgrade(SQLiteDatabase sql, int oldVersion, int newVersion) {
		int version = oldVersion;
		while (++version <= newVersion) {
			// Skips the lowest revision, which onCreate applies outside this loop. Each other
			// revision runs in its own transaction; a failing one throws, so the upgrade stops.
			if (revisions.containsKey(version) && (Integer) revisions.keySet().toArray()[0] != version) {
				sql.beginTransaction();
				try {
					revisions.get(version).applyRevision(sql);
					sql.setTransactionSuccessful();
				} finally {
					sql.endTransaction();
				}
			}
		}
	}

	protected void registerRevision(Revision revision) {
		if (revision.getRevisionNumber() > revisionNumber) {
			revisionNumber = revision.getRevisionNumber();
		}
		revisions.put(revision.getRevisionNumber(), revision);
	}

}
