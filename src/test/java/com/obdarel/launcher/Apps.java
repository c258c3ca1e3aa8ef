package com.obdarel.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;

import com.obdarel.launcher.mainmenu.JrdCategoryModel;

import org.robolectric.RuntimeEnvironment;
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
        packageManager.addIntentFilterForActivity(new ComponentName(packageName, className), filter);
    }

    /** Forgets the category model and the default workspace of an earlier test. */
    public static void resetSingletons() throws Exception {
        java.lang.reflect.Field model = JrdCategoryModel.class.getDeclaredField("mCategoryModel");
        model.setAccessible(true);
        model.set(null, null);
        java.lang.reflect.Field workSpace = DefaultWorkSpace.class.getDeclaredField("mDefaultWS");
        workSpace.setAccessible(true);
        workSpace.set(null, null);
    }
}
