/*
 * Reuses LauncherProvider's URI-to-table handling for a second database, category.db, by
 * overriding only the helper factory. The category table and pccmap, which links an activity's
 * package and class to a category id, are created and seeded together when the file is first
 * opened.
 */
package com.obdarel.launcher.mainmenu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.obdarel.launcher.DefaultWorkSpace;
import com.obdarel.launcher.LauncherProvider;

/**
 * The categories and the application-to-category map, in a database of their own that is filled
 * from the category resources and res/xml/jrd_application_category.xml when it is created.
 */
public class JrdCategoryProvider extends LauncherProvider {

    /**
     * Each URI has a single path segment equal to a table name, so the base class maps it straight
     * to the category or pccmap table with no _id filter.
     */
    public static final class CategoryAPProvider {
        static final String AUTHORITY = "com.obdarel.launcher.category";

        public static final Uri CATEGORY_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/category");

        public static final Uri PCC_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/pccmap");
    }

    @Override
    protected SQLiteOpenHelper createDatabaseHelper(final Context context) {
        return new SQLiteOpenHelper(context, "category.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE category (_id INTEGER PRIMARY KEY, my_id INTEGER,"
                        + " name TEXT, used INTEGER, created_date INTEGER, modified_date INTEGER,"
                        + " rename INTEGER)");
                db.execSQL("CREATE TABLE pccmap (_id INTEGER PRIMARY KEY, category_id INTEGER,"
                        + " ap_package_name TEXT, ap_class_name TEXT)");
                // Both fills run inside the helper's onCreate, so they happen once, for a new
                // category.db, in the same transaction as the CREATE TABLE statements.
                DefaultWorkSpace workSpace = DefaultWorkSpace.CreateDefaultWorkSpaceInstance(context);
                workSpace.loadCategory(db);
                workSpace.loadApplicationCategory(db);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }
}
