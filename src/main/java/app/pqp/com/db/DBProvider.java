/*
 * Serves the notifications table to content resolvers under the authority app.pqp.com.provider. A
 * UriMatcher maps each request URI to a table. onCreate opens one writable database through
 * DBHelper, and every operation uses that shared handle. Insert, update and delete notify
 * observers of the request URI after they run. Unmatched URIs give a count of 0 or a null URI.
 * resetDatabase swaps both the helper and the handle for new ones backed by an empty file.
 */
package app.pqp.com.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import androidx.annotation.NonNull;

import app.pqp.com.util.Logger;

import java.io.File;

public class DBProvider extends ContentProvider
{

    private static final String TAG = "PQPContentProvider";
    public static final String AUTHORITY = "app.pqp.com.provider";
    private DBHelper mDbHelper;
    private SQLiteDatabase mDataBase = null;

    private static final int URI_MATCH_NOTIFICATIONS = 10;
    private static final int URI_MATCH_UNIVERSITIES = 11;
    private static final int URI_MATCH_COURSES = 12;
    private static final int URI_MATCH_PROCEDURES = 13;
    private static final int URI_MATCH_TIMETABLE = 14;
    private static final int URI_MATCH_CALENDER_TITLE = 15;
    private static final int URI_MATCH_CALENDER_EVENT = 16;
    private static final int URI_MATCH_ACADEMIC_REGULATIONS = 17;
    private static final int URI_MATCH_ACADEMIC_REGULATION_FILES = 18;
    private static final int URI_MATCH_SYLLABUS_REGULATIONS = 19;
    private static final int URI_MATCH_SYLLABUS_BRANCHES = 20;

    /**
     * Any URI that was never registered matches NO_MATCH and falls to the default branches.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(
            UriMatcher.NO_MATCH);
    static
    {
        uriMatcher.addURI(AUTHORITY, DBHelper.TABLE_NOTIFICATIONS,
                URI_MATCH_NOTIFICATIONS);
    }

    @Override
    public boolean onCreate()
    {
        Logger.e("onCreate");
        mDbHelper = new DBHelper(getContext());
        // Opening here runs DBHelper.onCreate on first use, so the table exists before any request
        // is served.
        mDataBase = mDbHelper.getWritableDatabase();
        return false;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // delete the data and gets the count of effected rows
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case URI_MATCH_NOTIFICATIONS:
                count = mDataBase.delete(DBHelper.TABLE_NOTIFICATIONS, selection, selectionArgs);
                break;
            default:
                count = 0;
        }
        // Observers are notified even when nothing was deleted or the URI did not match.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(@NonNull Uri uri)
    {
        Logger.e("getType");
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        Uri result = null;
        switch (uriMatcher.match(uri)) {
            case URI_MATCH_NOTIFICATIONS:
                long rowId = mDataBase.insert(DBHelper.TABLE_NOTIFICATIONS,
                        null, values);
                result = Uri.parse(DBHelper.CONTENT_URI_TABLE_NOTIFICATIONS + "/" + rowId);
                break;
            default:
                result = null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return result;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        switch (uriMatcher.match(uri)) {
            case URI_MATCH_NOTIFICATIONS:
                qb.setTables(DBHelper.TABLE_NOTIFICATIONS);
                break;
            default:
                break;
        }

        // No grouping or having clause is applied; selection and sort come straight from the
        // caller.
        Cursor cur = qb.query(mDataBase, projection, selection, selectionArgs,
                null, null, sortOrder);
        if(cur == null)
        {
            Logger.e("query-->Cursor NULL");
        }
        else{
            Logger.e("onLoadFinished cursor-->"+cur.getCount());
        }
        return cur;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        Logger.e("update");
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case URI_MATCH_NOTIFICATIONS:
                count = mDataBase.update(DBHelper.TABLE_NOTIFICATIONS, values,
                        selection, selectionArgs);
                break;
            default:
                count = 0;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Helper method to delete the database file and recreate an empty database
     */
    public void resetDatabase() {
        // The handle is closed before its file is deleted. The path is read from the closed handle
        // to locate the file.
        mDataBase.close();
        SQLiteDatabase.deleteDatabase(new File(mDataBase.getPath()));
        mDbHelper.close();
        // A fresh helper makes getWritableDatabase create a new file and run DBHelper.onCreate
        // again.
        mDbHelper = new DBHelper(getContext());
        mDataBase = mDbHelper.getWritableDatabase();
    }

}
