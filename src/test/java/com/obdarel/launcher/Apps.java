/*
 * Test support code. It registers launchable applications with Robolectric's shadow package
 * manager and starts the Launcher, pumping the main looper until the menu has blocks. It renders
 * what a menu or editor displays as text lines and reads provider rows through the content
 * resolver. It also clears the static category-model and default-workspace singletons by
 * reflection. The shown tests call resetSingletons in setup, then install packages, then start the
 * Launcher or query a provider. That order keeps objects built for an earlier test's application
 * from being reused.
 */
package com.obdarel.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.TextView;

import com.obdarel.launcher.mainmenu.JrdCategoryModel;
import com.obdarel.launcher.mainmenu.JrdCategoryProvider;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The device's part in the tests: installed applications, and a fresh start of the process-wide
 * singletons so that each test sees its own application.
 */
public final class Apps {
    public static final String DIALER = "com.android.dialer";
    public static final String CAMERA = "com.android.camera";
    public static final String CALCULATOR = "com.android.calculator2";

    /** Installs the sample applications: three that jrd_application_category.xml files, two it doesn't. */
    public static void installSamples() {
        install(DIALER, "com.android.dialer.DialtactsActivity", "Phone");
        install(CAMERA, "com.android.camera.Camera", "Camera");
        install(CALCULATOR, "com.android.calculator2.Calculator", "Calculator");
        install("com.example.notes", "com.example.notes.Notes", "Notes");
        install("com.example.atlas", "com.example.atlas.Atlas", "Atlas");
    }

    /** Installs a package with one launchable activity. */
    public static void install(String packageName, String className, String label) {
        // The package is installed first because the activity's applicationInfo points at it. The
        // activity's nonLocalizedLabel is what ResolveInfo.loadLabel returns, and so it becomes
        // the ApplicationInfo title in Launcher.loadApps.
        ShadowPackageManager packageManager =
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageManager.installPackage(packageInfo);
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = className;
        activity.nonLocalizedLabel = label;
        activity.exported = true;
        activity.applicationInfo = packageInfo.applicationInfo;
        packageManager.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        // This MAIN plus LAUNCHER filter is what Launcher.loadApps queries. Without it the package
        // is installed but never listed.
        packageManager.addIntentFilterForActivity(new ComponentName(packageName, className), filter);
    }

    /** Starts the Launcher and waits until its menu is filled. */
    public static ActivityController<Launcher> startLauncher() throws Exception {
        // setup() runs create, start and resume, and the menu is filled from its own thread. The
        // loop idles the main looper so that posted results reach the views, trying up to 500
        // times with a 10 ms sleep each, about 5 seconds. It returns even if the container is
        // still empty, so a timeout shows up later as a failed assertion.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup().visible();
        final ViewGroup container = (ViewGroup) controller.get().findViewById(R.id.container);
        for (int i = 0; i < 500 && container.getChildCount() == 0; i++) {
            idle();
            Thread.sleep(10);
        }
        return controller;
    }

    public static void idle() {
        // Runs every task queued on the main looper so far, including the ones those tasks post.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What a menu or editor shows: a line a category, "name (count): titles". */
    public static List<String> shown(Activity activity) {
        List<String> lines = new ArrayList<String>();
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.container);
        for (int i = 0; i < container.getChildCount(); i++) {
            View category = container.getChildAt(i);
            TextView name = (TextView) category.findViewById(R.id.category_name);
            TextView count = (TextView) category.findViewById(R.id.category_number);
            // A block without the menu's name view is taken as an editor block, which uses the
            // edit ids for the name and the count.
            if (name == null) {
                name = (TextView) category.findViewById(R.id.category_edit_name);
                count = (TextView) category.findViewById(R.id.category_edit_number);
            }
            StringBuilder line = new StringBuilder(name.getText() + " " + count.getText() + ":");
            Adapter apps = grid(category).getAdapter();
            for (int j = 0; j < apps.getCount(); j++) {
                // The cast needs the grid adapter's items to be ApplicationInfo objects.
                line.append(' ').append(((ApplicationInfo) apps.getItem(j)).title);
            }
            lines.add(line.toString());
        }
        return lines;
    }

    /** The category block of a menu or editor with this name. */
    public static View category(Activity activity, String name) {
        List<String> shown = shown(activity);
        for (int i = 0; i < shown.size(); i++) {
            // Matching on the name followed by " (" relies on the count text starting with '('
            // after the space. The first block in display order wins.
            if (shown.get(i).startsWith(name + " (")) {
                return ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(i);
            }
        }
        throw new AssertionError(name + " not shown");
    }

    public static GridView grid(View category) {
        GridView grid = (GridView) category.findViewById(R.id.app_grid);
        // Falls back to the editor's grid id when the menu's grid id is absent.
        return grid != null ? grid : (GridView) category.findViewById(R.id.app_grid_edit);
    }

    /** The category pccmap files this package under, or null without a row. */
    public static Integer storedCategory(String packageName) {
        // Only the first matching row is read, so a package with several pccmap rows reports
        // whichever the cursor yields first. The ternary boxes the int, and the cursor is closed
        // even if reading throws.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(
                JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI, new String[] {"category_id"},
                "ap_package_name = ?", new String[] {packageName}, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : null;
        } finally {
            c.close();
        }
    }

    /** The rows that match, "|" between rows and " " between columns, in _id order. */
    public static String rows(Uri uri, String columns, String where, String... args) {
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri,
                columns.split(", "), where, args, "_id");
        StringBuilder s = new StringBuilder();
        while (c.moveToNext()) {
            s.append(s.length() == 0 ? "" : "|");
            for (int i = 0; i < c.getColumnCount(); i++) {
                // A NULL column comes back from getString as null and is appended as the text
                // "null". For example, "title, screen" over two rows gives "Phone 2|null 2". No
                // match gives "".
                s.append(i == 0 ? "" : " ").append(c.getString(i));
            }
        }
        c.close();
        return s.toString();
    }

    /** Forgets the category model and the default workspace of an earlier test. */
    public static void resetSingletons() throws Exception {
        // Nulls the private static fields so the next instance request builds a new object for the
        // current test application. The field names must match the declarations exactly.
        java.lang.reflect.Field model = JrdCategoryModel.class.getDeclaredField("mCategoryModel");
        model.setAccessible(true);
        model.set(null, null);
        java.lang.reflect.Field workSpace = DefaultWorkSpace.class.getDeclaredField("mDefaultWS");
        workSpace.setAccessible(true);
        workSpace.set(null, null);
    }
}
