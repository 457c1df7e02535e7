/*
 * SQLite helper that keeps three text tables, each holding one string column and an integer id
 * key. Callers add rows with the insert methods, empty a table with the clear methods, and read
 * every stored string back with the getAll methods. None of the getAll queries has an ORDER BY.
 * The insert and getAll methods open the database and close it again before returning, while the
 * clear methods leave it open. onUpgrade drops all three tables and rebuilds them, so stored rows
 * are lost.
 */
package com.Welderia.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class Data extends SQLiteOpenHelper{


    /**
     * Raising this makes the platform call onUpgrade on the next open, which discards every stored
     * row.
     */
    private static final int DATABASE_VERSION = 1;
 
    private static final String DATABASE_NAME = "Matchs";
 
    private static final String TABLE_MATCHS = "MATCHS";
 
    private static final String KEY_ID = "id";
    private static final String KEY_NAME1 = "match";
    
    private static final String TABLE_RESULTS = "RESULTS";
 
    private static final String KEY_IDR = "id";
    private static final String KEY_NAME1R = "result";
    
    private static final String TABLE_PRONOSTICS = "PRONOSTICS";
 
    private static final String KEY_IDP = "id";
    private static final String KEY_NAME1P = "pronostic";

	
	public Data(Context context ){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {

		// The table name is written literally here rather than through TABLE_MATCHS, so renaming a
		// table constant means editing these CREATE strings too.
		String CREATE_MATCHS = 
		        "CREATE TABLE MATCHS" 
		        + "("+KEY_ID+" INTEGER PRIMARY KEY,"+KEY_NAME1+" TEXT"+")";
		
		String CREATE_RESULTS = 
		        "CREATE TABLE RESULTS" 
		        + "("+KEY_IDR+" INTEGER PRIMARY KEY,"+KEY_NAME1R+" TEXT"+")";
		
		String CREATE_PRONOSTICS = 
		        "CREATE TABLE PRONOSTICS" 
		        + "("+KEY_IDP+" INTEGER PRIMARY KEY,"+KEY_NAME1P+" TEXT"+")";
		
		db.execSQL(CREATE_RESULTS);
		db.execSQL(CREATE_MATCHS);
		db.execSQL(CREATE_PRONOSTICS);
	}
	
	/**
	 * Drops all three tables without recreating them, so the insert, clear and query methods hit a
	 * missing table until onCreate runs again.
	 */
	public void Droptable(SQLiteDatabase db)
	{
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MATCHS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULTS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRONOSTICS);
	
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_MATCHS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULTS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_PRONOSTICS);
		onCreate(db);
	}
	
	
	/**
	 * Leaves out the id column so SQLite assigns the next rowid. The row id that insert returns is
	 * discarded, and each call opens and closes the database, so a loop of inserts reopens it
	 * every time.
	 */
	public void insertMatch(String match) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NAME1, match);
		db.insert(TABLE_MATCHS, null, values);
		db.close();
	}
	
	public void insertResult(String result) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NAME1R, result);
		db.insert(TABLE_RESULTS, null, values);
		db.close();
	}
	
	public void insertPronostic(String pronostic) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(KEY_NAME1P, pronostic);
		db.insert(TABLE_PRONOSTICS, null, values);
		db.close();
	}
	
	/**
	 * Deletes every row but keeps the table. Unlike the insert and getAll methods, it does not
	 * close the database afterwards.
	 */
	public void clearMatchs()
	{
		String delete = "delete from " + TABLE_MATCHS;
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL(delete);
	}
	
	public void clearResults()
	{
		String delete = "delete from " + TABLE_RESULTS;
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL(delete);
	}
	
	public void clearPronostics()
	{
		String delete = "delete from " + TABLE_PRONOSTICS;
		SQLiteDatabase database = this.getWritableDatabase();
		database.execSQL(delete);
	}
		
	/**
	 * Selects only the text column, so getString(0) reads it. An empty table gives an empty list,
	 * never null, because moveToFirst returns false before the do-while reads anything.
	 */
	public List<String> getAllMatchs() {
	    List<String> matchs = new ArrayList<String>();
	    String selectQuery = "SELECT  "+KEY_NAME1+" FROM " + TABLE_MATCHS;
	 
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    if (cursor.moveToFirst()) {
	        do {
	        	matchs.add(cursor.getString(0));
	        } while (cursor.moveToNext());
	    }
	 
	    // The cursor is closed before the database it reads from.
	    cursor.close();
	    db.close();
	    
	    return matchs;
	}
	
	public List<String> getAllResults() {
	    List<String> results = new ArrayList<String>();
	 
	    String selectQuery = "SELECT  "+KEY_NAME1R+" FROM " + TABLE_RESULTS;
	 
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    if (cursor.moveToFirst()) {
	        do {
	        	results.add(cursor.getString(0));
	        } while (cursor.moveToNext());
	    }
	 
	    cursor.close();
	    db.close();
	    
	    return results;
	}
	
	public List<String> getAllPronostics() {
	    List<String> pronostics = new ArrayList<String>();
	 
	    String selectQuery = "SELECT  "+KEY_NAME1P+" FROM " + TABLE_PRONOSTICS;
	 
	    SQLiteDatabase db = this.getReadableDatabase();
	    Cursor cursor = db.rawQuery(selectQuery, null);
	 
	    if (cursor.moveToFirst()) {
	        do {
	        	pronostics.add(cursor.getString(0));
	        } while (cursor.moveToNext());
	    }
	 
	    cursor.close();
	    db.close();
	    
	    return pronostics;
	}
	
	
}
