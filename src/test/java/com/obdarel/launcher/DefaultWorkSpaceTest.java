/*
 * Checks the rows each database holds right after creation. The first query through Apps.rows
 * opens the provider's database, so the packages and receivers registered before that query decide
 * which default favorites and which category-map rows are written. Each test starts from cleared
 * singletons so that a workspace built for an earlier test's application is not reused.
 */
package com.obdarel.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.content.res.Resources;

import com.obdarel.launcher.mainmenu.JrdCategoryProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12: what the two databases hold when they are created. */
@RunWith(RobolectricTestRunner.class)
public class DefaultWorkSpaceTest {

    @Before
    public void setUp() throws Exception {
        Apps.resetSingletons();
    }

    @Test
    public void theFavoritesHoldOneEntryOfEachType() {
        // Installing these two apps and registering this receiver brings three more default
        // favorites in: the expected rows below have five entries, against two when nothing is
        // installed.
        Apps.install(Apps.DIALER, "com.android.dialer.DialtactsActivity", "Phone");
        Apps.install("com.android.settings", "com.android.settings.Settings", "Settings");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addReceiverIfNotPresent(
                new ComponentName("com.android.alarmclock", "com.android.alarmclock.AnalogAppWidgetProvider"));
        // Rows come in _id order, that is, the order the workspace inserted them. Fields are
        // joined by spaces, so a two-word title reads as two tokens, and a NULL title or icon
        // resource prints as "null". Every entry sits on screen 2.
        assertEquals("0 Phone 2 0 3 1 1 null|4 null 2 1 0 2 2 null|"
                + "1 Hello Kitty 2 1 3 1 1 com.obdarel.launcher:drawable/hellokitty_download_icon|"
                + "3 All Contacts 2 2 3 1 1 com.android.contacts:drawable/ic_launcher_folder_live_contacts|"
                + "1 Settings 2 3 3 1 1 com.android.settings:drawable/ic_launcher_settings",
                Apps.rows(LauncherSettings.Favorites.CONTENT_URI,
                        "itemType, title, screen, cellX, cellY, spanX, spanY, iconResource", null));
    }

    @Test
    public void entriesThatDoNotResolveAreSkipped() {
        // With no package installed, only the two entries that need no installed app remain.
        assertEquals("1 Hello Kitty|3 All Contacts",
                Apps.rows(LauncherSettings.Favorites.CONTENT_URI, "itemType, title", null));
    }

    @Test
    public void theCategoriesAreTheFlaggedOnesAndTheMapHoldsTheAppsThatResolve() {
        Apps.installSamples();
        // Five categories are stored, each with used 1 and rename 0; no reserved category appears
        // while its flag is off.
        assertEquals("0 Downloaded 1 0|1 Communication 1 0|2 Multimedia 1 0|3 Tools 1 0|4 Games 1 0",
                Apps.rows(JrdCategoryProvider.CategoryAPProvider.CATEGORY_CONTENT_URI, "my_id, name, used, rename",
                        null));
        // Only the three installed apps listed in jrd_application_category.xml get a row. The two
        // other sample apps are installed but absent from the map.
        assertEquals("1 com.android.dialer com.android.dialer.DialtactsActivity|"
                + "2 com.android.camera com.android.camera.Camera|"
                + "3 com.android.calculator2 com.android.calculator2.Calculator",
                Apps.rows(JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI,
                        "category_id, ap_package_name, ap_class_name", null));
    }

    @Test
    public void aReservedCategoryTurnedOnWithoutANameIsStoredWithoutOne() {
        final Application app = RuntimeEnvironment.getApplication();
        final Resources res = app.getResources();
        // Reports reserved category 2 as turned on with an empty name, and passes every other
        // lookup to the real resources.
        final Resources reserved = new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public int getInteger(int id) {
                return id == R.integer.reserved2_category_iscutomized ? 1 : res.getInteger(id);
            }

            @Override
            public String getString(int id) {
                return id == R.string.reserved2_category_name ? "" : res.getString(id);
            }
        };
        // The workspace is created with this wrapped context before any query opens category.db,
        // and that order is what lets the overridden resources reach the fill.
        DefaultWorkSpace.CreateDefaultWorkSpaceInstance(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return reserved;
            }
        });
        // The last row is the reserved category: my_id 6 followed by an empty name after the
        // space.
        assertEquals("0 Downloaded|1 Communication|2 Multimedia|3 Tools|4 Games|6 ",
                Apps.rows(JrdCategoryProvider.CategoryAPProvider.CATEGORY_CONTENT_URI, "my_id, name", null));
    }
}
