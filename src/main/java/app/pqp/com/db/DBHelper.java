/*
 * Opens the SQLite database "pqp.db" at version 1, creates its one notifications table, and holds
 * the table, column and content URI constants that DBProvider uses. onCreate and onUpgrade both
 * run the same CREATE TABLE IF NOT EXISTS statement and cache the handle they are given.
 * openDBConnection fills that cache only when it is empty, and closeDBConnection closes the cached
 * handle if it is open.
 */
package app.pqp.com.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Class to create database and table, and to open and close the database connection
 **/
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "pqp.db";
    private static final int DATABASE_VERSION = 1;

    private static final String PROVIDER_PATH = "content://com.app.pqp.provider/";

    private SQLiteDatabase db;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**********
     *  Notifications table constants
     *******/
    public static final Uri CONTENT_URI_TABLE_NOTIFICATIONS = Uri.parse("content://" + DBProvider.AUTHORITY + "/notifications");
    public static final String TABLE_NOTIFICATIONS = "notifications";
    /**
     * BaseColumns._ID is "_id", the column name Android cursor-based adapters expect for row
     * identity.
     */
    public static final String COLUMN_ID = BaseColumns._ID;
    public static final String COLUMN_NOTIFICATION_TITLE = "title";
    public static final String COLUMN_NOTIFICATION_DESCRIPTION = "description";
    public static final String COLUMN_NOTIFICATION_IMAGES = "images";
    public static final String COLUMN_NOTIFICATION_FILES = "files";
    public static final String COLUMN_NOTIFICATION_READMORE_URL = "readmoreURL";
    public static final String COLUMN_NOTIFICATION_ID = "n_id";
    public static final String COLUMN_NOTIFICATION_UNIVERSITY_ID = "universityid";
    public static final String COLUMN_NOTIFICATION_MODIFIED_TIME = "modifiedtime";
    /**
     * Declaring _id as INTEGER PRIMARY KEY makes it the rowid, so inserts without an _id get the
     * next id automatically. IF NOT EXISTS lets the statement run again on an existing database
     * without failing.
     */
    private static final String CREATE_NOTIFICATION_TABLE = ("CREATE TABLE IF NOT EXISTS "
            + TABLE_NOTIFICATIONS + "(" + COLUMN_ID + " INTEGER PRIMARY KEY," + COLUMN_NOTIFICATION_ID + " TEXT,"
            + COLUMN_NOTIFICATION_TITLE + " TEXT," + COLUMN_NOTIFICATION_DESCRIPTION + " TEXT,"
            + COLUMN_NOTIFICATION_IMAGES + " TEXT," + COLUMN_NOTIFICATION_FILES + " TEXT,"
            + COLUMN_NOTIFICATION_READMORE_URL + " TEXT," + COLUMN_NOTIFICATION_UNIVERSITY_ID + " TEXT,"
            + COLUMN_NOTIFICATION_MODIFIED_TIME + " DATETIME)");

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_NOTIFICATION_TABLE);
        // Caching the handle passed in by the framework lets openDBConnection skip
        // getWritableDatabase afterwards.
        this.db = db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.db = db;

        // Existing rows survive an upgrade: the create statement does nothing when the table is
        // already there.
        onCreate(db);
    }

    /**
     * Method to open database connection and save it
     */
    public void openDBConnection() {
        if (db == null)
            db = this.getWritableDatabase();
    }

    /**
     * Method to close database connection
     */
    public void closeDBConnection() {
        if (db != null && db.isOpen())
        {
            db.close();
        }
    }


}
