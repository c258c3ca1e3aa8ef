/*
 * Serves one SQLite database through content URIs: the first path segment names the table and a
 * further segment picks a row by _id. Query, update and delete all turn the URI into a table, a
 * where clause and its arguments through the same three helpers, and every write that changes rows
 * notifies the resolver. The database comes from createDatabaseHelper, which a subclass can
 * override to supply another file and schema while keeping all of this URI handling. Here that
 * helper builds launcher.db with one favorites table and fills it from the default workspace.
 */
package com.obdarel.launcher;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * A provider over one database, a table a path: content://AUTHORITY/TABLE is the table and
 * content://AUTHORITY/TABLE/ID one row of it. A change is notified unless its URI says
 * notify=false. This one holds the home screen favorites, filled from the default workspace when
 * the database is created.
 */
public class LauncherProvider extends ContentProvider {
    static final String PARAMETER_NOTIFY = "notify";

    /**
     * SQLiteOpenHelper opens the file only on the first getReadableDatabase or getWritableDatabase
     * call, so the schema and default rows are written at the first query or write, not in
     * onCreate.
     */
    private SQLiteOpenHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = createDatabaseHelper(getContext());
        return true;
    }

    /**
     * Because the version is 1 and onUpgrade is empty, the schema is only ever built by onCreate,
     * that is, for a new file.
     */
    protected SQLiteOpenHelper createDatabaseHelper(final Context context) {
        return new SQLiteOpenHelper(context, "launcher.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + DefaultWorkSpace.TABLE_FAVORITES + " ("
                        + "_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
                        + " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER,"
                        + " spanY INTEGER, itemType INTEGER, appWidgetId INTEGER NOT NULL DEFAULT -1,"
                        + " iconType INTEGER, iconPackage TEXT, iconResource TEXT, icon BLOB,"
                        + " uri TEXT, displayMode INTEGER)");
                // SQLiteOpenHelper runs onCreate in a transaction, so the table and the default
                // favorites are committed together and only once; rows deleted later are not put
                // back.
                DefaultWorkSpace.CreateDefaultWorkSpaceInstance(context).loadFavorites(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // A row URI adds its id to the filter. For example, .../favorites/7 with selection "screen
        // = ?" and args {"2"} becomes "(screen = ?) AND (_id = ?)" with {"2", "7"}.
        Cursor c = mOpenHelper.getReadableDatabase().query(table(uri), projection,
                where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
        // The cursor watches the URI it was queried with, so it hears changes notified for that
        // URI.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure, and that failure yields null with no
        // notification. ContentUris.withAppendedId adds the id to the path and keeps the ?notify=
        // query.
        long id = mOpenHelper.getWritableDatabase().insert(table(uri), null, values);
        if (id < 0) {
            return null;
        }
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mOpenHelper.getWritableDatabase().update(table(uri), values,
                where(uri, selection), whereArgs(uri, selectionArgs));
        // Observers are told of a change only when at least one row matched.
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mOpenHelper.getWritableDatabase().delete(table(uri),
                where(uri, selection), whereArgs(uri, selectionArgs));
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    private static String table(Uri uri) {
        // The segment is used as the table name as it stands. A URI with no path throws
        // IndexOutOfBoundsException.
        return uri.getPathSegments().get(0);
    }

    private static String where(Uri uri, String selection) {
        // Any URI with two or more segments counts as a row URI, and whereArgs takes the last
        // segment as the id. So .../favorites/x/7 selects id 7.
        return uri.getPathSegments().size() > 1
                ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
    }

    private static String[] whereArgs(Uri uri, String[] selectionArgs) {
        return uri.getPathSegments().size() > 1 ? DatabaseUtils.appendSelectionArgs(
                selectionArgs, new String[] {uri.getLastPathSegment()}) : selectionArgs;
    }

    private void notifyChange(Uri uri) {
        // Only the exact value "false" suppresses the notification. An absent parameter, "true" or
        // any other value notifies.
        if (!"false".equals(uri.getQueryParameter(PARAMETER_NOTIFY))) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }
}
