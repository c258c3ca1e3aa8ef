package com.obdarel.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * A launchable application as the main menu shows it: its title, the intent that starts it, its
 * component, its icon and the category it is filed under.
 */
public class ApplicationInfo extends ItemInfo {

    public String title;

    public Intent intent;

    public ComponentName componentName;

    public Bitmap iconBitmap;

    public int CategoryId;

    public ApplicationInfo() {
    }

    public ApplicationInfo(ApplicationInfo info) {
        title = info.title;
        intent = info.intent;
        componentName = info.componentName;
        iconBitmap = info.iconBitmap;
        CategoryId = info.CategoryId;
    }
}
