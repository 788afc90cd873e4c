/*
 * Creates and manages a local SQLite database holding one table of rows with a number, subject and
 * description plus an optional integer result. Each helper method opens its own database handle
 * and closes it before returning.
 */
package com.brinovel.mybrain;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelpera extends SQLiteOpenHelper {
	
	public static final String TABLE_NAME = "COUNTRIES";

	public static final String _ID = "_id";

	public static final String NOMOR = "nomor";

	public static final String SUBJECT = "subject";
	
	public static final String DESC = "description";

	public static final String HASIL = "hasil";

	
	static final String DB_NAME = "JOURNALDEV_COUNTRIES.DB";
	
	static final int DB_VERSION = 1;

	
	/**
	 * hasil has no NOT NULL constraint, and addUser never sets it, so rows inserted there hold
	 * NULL in that column.
	 */
	private static final String CREATE_TABLE = "create table " + TABLE_NAME
			+ "(" + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + NOMOR
			+ " TEXT NOT NULL, " + SUBJECT + " TEXT NOT NULL, " + DESC
			+ " TEXT NOT NULL, " + HASIL
			+ " integer);";


	public DatabaseHelpera(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change discards every stored row before the table is recreated.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	public int getRowCount() {
		SQLiteDatabase db = getReadableDatabase();
		// queryNumEntries returns a long, which is narrowed to int here.
		int count = (int) DatabaseUtils.queryNumEntries(db, TABLE_NAME);
		db.close();
		return count;
	}

	public void resetTables() {
		SQLiteDatabase db = getWritableDatabase();
		// A null where clause deletes every row; SQLite keeps the AUTOINCREMENT counter, so new
		// _id values continue past the highest one used.
		db.delete(TABLE_NAME, null, null);
		db.close();
	}

	public void addUser(String nomor, String subject, String description) {
		ContentValues values = new ContentValues();
		values.put(NOMOR, nomor);
		values.put(SUBJECT, subject);
		values.put(DESC, description);
		SQLiteDatabase db = getWritableDatabase();
		db.insert(TABLE_NAME, null, values);
		db.close();
	}
}
