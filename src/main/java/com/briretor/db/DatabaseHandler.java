/*
 * Keeps a local SQLite database holding one table of email rows keyed by an integer id. The table
 * is built on first open, and it is dropped and rebuilt whenever DATABASE_VERSION rises, so an
 * upgrade discards every stored row. addEmail writes a row, getEmail reads one back by id, and
 * deleteData empties the table.
 */
package com.briretor.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Raising this makes onUpgrade run on the next open, which deletes all stored emails.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "GGC";
    private static final String TABLE_LOGIN = "TableLogin";
    private static final String KEY_ID = "_id";
    private static final String KEY_EMAIL = "_email";

    /**
     * Same column order that getEmail projects: id first, then email.
     */
    public static final String TABLE_LOGIN_ALLDATA[] = {KEY_ID, KEY_EMAIL};


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An INTEGER PRIMARY KEY column aliases SQLite's rowid, so addEmail can leave the id out
        // and SQLite assigns one.
        String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_LOGIN + " ( " +
                KEY_ID + " INTEGER PRIMARY KEY," + KEY_EMAIL + " TEXT" + ")";
        db.execSQL(CREATE_LOGIN_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LOGIN);
        // Creating tables again
        onCreate(db);
    }

    // Adding new Information
    public void addEmail(EmailAddress emailAddress) {
        Log.v("DataInserted", emailAddress.getEmail());
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_EMAIL, emailAddress.getEmail());
        // Inserting Row in TableLogin
        db.insert(TABLE_LOGIN, null, values);
        db.close(); // Closing database connection

    }


    // Fetch email from database

    public String getEmail(int id) {

        SQLiteDatabase db = this.getReadableDatabase();

        // The id is bound to the placeholder as text, e.g. id 7 becomes the argument "7".
        Cursor cursor = db.query(TABLE_LOGIN, new String[] { KEY_ID, KEY_EMAIL }, KEY_ID + "=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();

        // Column 0 is the id, read as a string and parsed back to int; column 1 is the email.
        EmailAddress address = new EmailAddress(Integer.parseInt(cursor.getString(0)), cursor.getString(1));
        cursor.close();
        // return email address
        return address.getEmail();
    }

    // Deleting Data from Database
    public void deleteData() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause removes every row but keeps the table and its schema.
        db.delete(TABLE_LOGIN, null, null);

        Log.v("DATABASE", "Data Cleared");

    }
}
