/*
 * Turns placeholder shortcuts into real app shortcuts once the package in HELLOKITTY_PACKAGE_NAME
 * is installed. A package-added broadcast for that package triggers it, and getClassName finds the
 * package's launcher activity to build a launch intent. The receiver then loads the activity's
 * label, retrying with the canonical package name if the first lookup fails. replaceShortcut
 * rewrites every favorites row whose iconResource equals ICON_RESOURCE to that intent and label,
 * then notifies observers of the favorites table.
 */
package com.obdarel.launcher;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public class InstallHelloKittyReceiver extends BroadcastReceiver {

    static final String TAG = "Launcher.InstallHelloKittyReceiver";
    private static final String HELLOKITTY_PACKAGE_NAME = "com.sanriodigital.android.HelloKittyBeautySalonIntl";
    /**
     * This resource name is matched against the iconResource column to find the placeholder
     * shortcuts.
     */
    private static final String ICON_RESOURCE = "com.obdarel.launcher:drawable/hellokitty_download_icon";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri pNameUri = intent.getData();
        // For package broadcasts the data URI's scheme-specific part is the package name.
        String packageName = pNameUri.getSchemeSpecificPart();
        // Actions other than ACTION_PACKAGE_ADDED are ignored.
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            if (packageName != null && HELLOKITTY_PACKAGE_NAME.equals(packageName)) {
                // To create a helloKitty intent
                Intent helloKittyIntent = new Intent();
                helloKittyIntent.setAction(Intent.ACTION_MAIN);
                helloKittyIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                // getClassName returns null when the package has no launcher activity: shortcuts
                // are then left untouched.
                String className = getClassName(context, HELLOKITTY_PACKAGE_NAME);
                if (className == null) {
                    return;
                }
                ComponentName cn = new ComponentName(packageName, className);
                helloKittyIntent.setComponent(cn);
                // These are the same flags the settings screen uses for its HOME intent, so the
                // stored shortcut starts the app in a new task.
                helloKittyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                // To set hellokitty intent title
                String helloKittyLabel;
                PackageManager packageManager = context.getPackageManager();
                ActivityInfo info;
                try {
                    info = packageManager.getActivityInfo(cn, 0);
                    helloKittyLabel = info.loadLabel(packageManager).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    // If the component is not found under the current name, the lookup is retried
                    // with the canonical package name from currentToCanonicalPackageNames.
                    try {
                        String[] packages = packageManager
                                .currentToCanonicalPackageNames(new String[] {
                                    packageName
                                });
                        cn = new ComponentName(packages[0], className);
                        info = packageManager.getActivityInfo(cn, 0);
                        // The intent is re-pointed at the canonical component, so the stored
                        // shortcut matches the name that resolved.
                        helloKittyIntent.setComponent(cn);
                        helloKittyLabel = info.loadLabel(packageManager).toString();
                    } catch (PackageManager.NameNotFoundException e2) {
                        e2.printStackTrace();
                        // If neither name resolves, no shortcut is replaced.
                        return;
                    }
                }
                // To replace hellokitty-download shortcut
                replaceShortcut(context, helloKittyIntent, helloKittyLabel);
            }
        }
    }

    /*
     * Returns the launcher activity class name of the given package.
     */
    private String getClassName(Context ct, String packagename) {
        String className = null;
        PackageManager packageManager = ct.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> mAllApps = packageManager.queryIntentActivities(mainIntent, 0);
        int appCount = mAllApps.size();
        // The loop does not stop at the first match, so if the package has several launcher
        // activities the last one listed wins.
        for (int i = 0; i < appCount; i++) {
            String currentPackageName = mAllApps.get(i).activityInfo.applicationInfo.packageName;
            if (packagename.equals(currentPackageName)) {
                className = mAllApps.get(i).activityInfo.name;
            }
        }

        // The result is null when the package has no launcher activity.
        return className;
    }
    
    /*
     * func:To replace hellokitty-download shortcut.
     */
    private void replaceShortcut(Context context, Intent helloKittyIntent, String helloKittyLabel) {
        ContentResolver cr = context.getContentResolver();
        String[] iconResources = new String[] {
            ICON_RESOURCE
        };
        // Only rows whose iconResource equals ICON_RESOURCE are selected.
        Cursor mCursor = cr.query(LauncherSettings.Favorites.CONTENT_URI, new String[] {
                "_id", "intent",
                "title", "itemType",
                "iconType", "iconPackage",
                "iconResource"
        }, "iconResource=?", iconResources, null);
        int idIndex = mCursor.getColumnIndexOrThrow("_id");
        boolean shouldNotifyUpdate = false;
        if (mCursor != null && mCursor.getCount() > 0) {
            try {
                while (mCursor.moveToNext()) {
                    long id = mCursor.getLong(idIndex);
                    Uri uri = LauncherSettings.Favorites.getContentUri(id, false);
                    ContentValues values = new ContentValues();
                    // The intent is stored in its URI string form, produced by toUri(0).
                    values.put("intent", helloKittyIntent.toUri(0));
                    values.put("title", helloKittyLabel);
                    values.put("itemType", 0);
                    // Clearing iconResource means the row no longer matches the selection, so a
                    // later broadcast for the same package finds nothing to replace.
                    values.put("iconType", "");
                    values.put("iconPackage", "");
                    values.put("iconResource", "");
                    cr.update(uri, values, null, null);
                    shouldNotifyUpdate = true;
                }
            } finally {
                mCursor.close();
            }
            if (shouldNotifyUpdate) {
                // One change notification on the table URI covers all updated rows and is sent
                // only if at least one row was rewritten.
                cr.notifyChange(LauncherSettings.Favorites.CONTENT_URI, null);
            }
        } else if (mCursor != null) {
            mCursor.close();
        }
    }
}
