package com.obdarel.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.widget.Toast;

import com.obdarel.launcher.mainmenu.JrdCategoryModel;
import com.obdarel.launcher.mainmenu.JrdEditCategoryActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * The home screen. It loads the launchable applications into the category main menu, keeps the
 * menu in step with packages added and removed, and shows the menu whenever it comes back.
 */
public class Launcher extends Activity {
    private static final int MENU_EDIT_CATEGORY = Menu.FIRST;

    private static final int MENU_SETTINGS = Menu.FIRST + 1;

    private AllAppsView mAllAppsGrid;

    DragController mDragController;

    /** Every launchable application, as the menu was given it. */
    private final ArrayList<ApplicationInfo> mApps = new ArrayList<ApplicationInfo>();

    private boolean mPaused;

    /**
     * An update of a package is sent as its removal and addition with EXTRA_REPLACING; the app
     * keeps its place, so those are passed over.
     */
    private final BroadcastReceiver mPackageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                return;
            }
            String packageName = intent.getData().getSchemeSpecificPart();
            if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
                ArrayList<ApplicationInfo> added = loadApps(packageName);
                mApps.addAll(added);
                mAllAppsGrid.addApps(added);
            } else {
                ArrayList<ApplicationInfo> removed = new ArrayList<ApplicationInfo>();
                for (Iterator<ApplicationInfo> it = mApps.iterator(); it.hasNext();) {
                    ApplicationInfo app = it.next();
                    if (app.componentName.getPackageName().equals(packageName)) {
                        removed.add(app);
                        it.remove();
                    }
                }
                mAllAppsGrid.removeApps(removed);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher);
        mDragController = new DragController();
        mAllAppsGrid = (AllAppsView) findViewById(R.id.all_apps_view);
        mAllAppsGrid.setLauncher(this);
        mAllAppsGrid.setDragController(mDragController);
        // Shown before the apps are sorted into categories on the menu's own thread, which then
        // fills it.
        showAllApps();
        mApps.addAll(loadApps(null));
        mAllAppsGrid.setApps(new ArrayList<ApplicationInfo>(mApps));

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        registerReceiver(mPackageReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back home shows the menu again, with what the editor or a package changed.
        if (mPaused) {
            showAllApps();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mPackageReceiver);
    }

    /**
     * The launchable applications, all of them or those of one package, sorted by title.
     */
    private ArrayList<ApplicationInfo> loadApps(String packageName) {
        PackageManager pm = getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        mainIntent.setPackage(packageName);
        ArrayList<ApplicationInfo> apps = new ArrayList<ApplicationInfo>();
        for (ResolveInfo info : pm.queryIntentActivities(mainIntent, 0)) {
            ApplicationInfo app = new ApplicationInfo();
            app.title = info.loadLabel(pm).toString();
            app.componentName = new ComponentName(info.activityInfo.packageName,
                    info.activityInfo.name);
            app.intent = new Intent(Intent.ACTION_MAIN, null);
            app.intent.addCategory(Intent.CATEGORY_LAUNCHER);
            app.intent.setComponent(app.componentName);
            app.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            app.iconBitmap = Utilities.createIconBitmap(info.loadIcon(pm), this);
            apps.add(app);
        }
        Collections.sort(apps, JrdCategoryModel.AP_COMPONENT_COMPARATOR);
        return apps;
    }

    /**
     * A home screen stays: Back only closes the menu.
     */
    @Override
    public void onBackPressed() {
        closeAllApps(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mDragController.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menu.add(0, MENU_EDIT_CATEGORY, 0, R.string.jrd_launcher_menu_editable);
        menu.add(0, MENU_SETTINGS, 0, R.string.menu_settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case MENU_EDIT_CATEGORY:
            startActivity(new Intent(this, JrdEditCategoryActivity.class));
            return true;
        case MENU_SETTINGS:
            startActivity(new Intent(this, DisplaySetting.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts an application, or tells that it can't be started.
     */
    public void startActivitySafely(Intent intent, Object tag) {
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }

    void showAllApps() {
        mAllAppsGrid.zoom(1f, false);
    }

    public void closeAllApps(boolean animated) {
        mAllAppsGrid.zoom(0f, animated);
    }

    /**
     * 1 is the category main menu.
     */
    public int getMainMenuType() {
        return getResources().getInteger(R.integer.default_all_apps_view);
    }
}
