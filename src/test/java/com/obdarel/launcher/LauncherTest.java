/*
 * Drives a Launcher started over the sample apps and checks its main menu end to end: the category
 * rows it shows, taps and long presses on icons, the back key and a return to the foreground,
 * package broadcasts, and the menu's own move, file and list calls. Each test starts from setUp,
 * which resets the shared singletons before installing the samples and starting the activity, so
 * category state from one test is rebuilt for the next. Rows are read through Apps.shown as one
 * string per category: name, count and titles, in display order.
 */
package com.obdarel.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obdarel.launcher.mainmenu.JrdCategoryNameId;
import com.obdarel.launcher.mainmenu.JrdCategoryView;
import com.obdarel.launcher.mainmenu.JrdMainMenuView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1 to 6: the main menu as the Launcher runs it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * Kept so a test can move the activity through its lifecycle, as the back test does with pause
     * and resume.
     */
    private ActivityController<Launcher> controller;
    private Launcher launcher;
    private JrdMainMenuView menu;

    @Before
    public void setUp() throws Exception {
        // Reset comes before install and start, so state held in static singletons, such as the
        // model JrdCategoryModel.getCategoryModel returns, is built afresh for this test.
        Apps.resetSingletons();
        Apps.installSamples();
        controller = Apps.startLauncher();
        launcher = controller.get();
        // The menu view is found by its layout id; tests check its visibility and call its move
        // and file methods directly.
        menu = (JrdMainMenuView) launcher.findViewById(R.id.all_apps_view);
    }

    @Test
    public void showsTheAppsByCategoryWithDownloadedLast() {
        // The display order is Communication, Multimedia, Tools, Games, then Downloaded, which is
        // not id order: the choice list below gives Multimedia id 2 and Games id 4. Downloaded
        // holds the three samples with no stored category, by title.
        assertEquals(Arrays.asList("Communication (1): Phone", "Multimedia (1): Camera",
                "Tools (1): Calculator", "Games (0):", "Downloaded (3): Atlas Launcher Notes"),
                Apps.shown(launcher));
        TextView phone = (TextView) Apps.grid(Apps.category(launcher, "Communication")).getChildAt(0);
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 1 is
        // the drawable drawn above the text.
        assertNotNull("icon above the title", phone.getCompoundDrawables()[1]);

        ((JrdCategoryView) Apps.category(launcher, "Games")).setListData(
                new ArrayList<ApplicationInfo>(Arrays.asList(app(Apps.category(launcher, "Tools"), 0))));
        // setListData replaces the Games row's list with one app taken from Tools, and the row
        // text at index 3 follows with a count of 1.
        assertEquals("Games (1): Calculator", Apps.shown(launcher).get(3));
    }

    @Test
    public void tappingAnAppStartsItOrToastsWhenItCannotStart() {
        GridView tools = Apps.grid(Apps.category(launcher, "Tools"));
        // A tap on the first Tools icon should start the calculator's component, read back from
        // the shadow's queue of started activities.
        tools.performItemClick(tools.getChildAt(0), 0, 0);
        assertEquals(new ComponentName(Apps.CALCULATOR, "com.android.calculator2.Calculator"),
                shadowOf(launcher).getNextStartedActivity().getComponent());

        // checkActivities makes Robolectric refuse to start an activity the package manager cannot
        // resolve, so once the calculator package is deleted the same tap starts nothing and the
        // launcher shows the activity_not_found toast instead.
        shadowOf(launcher.getApplication()).checkActivities(true);
        shadowOf(launcher.getPackageManager()).deletePackage(Apps.CALCULATOR);
        tools.performItemClick(tools.getChildAt(0), 0, 0);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals(launcher.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressStartsACopyDragThatEndsOnRelease() {
        View tools = Apps.category(launcher, "Tools");
        GridView grid = Apps.grid(tools);
        // The long-click listener is called directly with position 0, as a long press on the first
        // icon would.
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);

        DragController drag = launcher.mDragController;
        assertTrue(drag.isDragging());
        // The drag is expected to keep the category view as its source and the adapter's item as
        // its payload, with the copy action, and the menu is hidden while it runs.
        assertSame(tools, drag.mDragSource);
        assertSame(grid.getAdapter().getItem(0), drag.mDragInfo);
        assertEquals(DragController.DRAG_ACTION_COPY, drag.mDragAction);
        assertFalse(menu.isVisible());

        // The release is dispatched through the activity at 0,0 rather than to a view, and that
        // alone ends the drag.
        launcher.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(drag.isDragging());
    }

    @Test
    public void backClosesTheMenuAndComingHomeShowsItAgain() {
        // Down then up is sent, as a real key press would; back hides the menu while the launcher
        // keeps running.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(menu.isVisible());
        assertFalse(launcher.isFinishing());

        // Pausing then resuming stands for coming home again; the menu is visible once more with
        // all five rows.
        controller.pause().resume();
        assertTrue(menu.isVisible());
        assertEquals(5, Apps.shown(launcher).size());
    }

    @Test
    public void installedAppGoesToDownloadedAndRemovedAppIsDropped() {
        // The package is installed before the ACTION_PACKAGE_ADDED broadcast, whose data carries
        // the package name in a package: Uri.
        Apps.install("com.example.zoo", "com.example.zoo.Zoo", "Zoo");
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.fromParts("package", "com.example.zoo", null)));
        // Idle lets the work behind the broadcast finish before the rows are read.
        Apps.idle();
        // Zoo sorts after Notes by title, and its stored category is 0, the Downloaded id.
        assertEquals("Downloaded (4): Atlas Launcher Notes Zoo", Apps.shown(launcher).get(4));
        assertEquals(Integer.valueOf(0), Apps.storedCategory("com.example.zoo"));

        // The package is deleted before ACTION_PACKAGE_REMOVED is sent, as on a device; Camera
        // leaves Multimedia and its stored row goes, so storedCategory returns null.
        shadowOf(launcher.getPackageManager()).deletePackage(Apps.CAMERA);
        launcher.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                Uri.fromParts("package", Apps.CAMERA, null)));
        Apps.idle();
        assertEquals("Multimedia (0):", Apps.shown(launcher).get(1));
        assertNull(Apps.storedCategory(Apps.CAMERA));
    }

    @Test
    public void theMenusOtherCallsMoveFileAndList() {
        // Position 2 in Downloaded is Notes, after Atlas and Launcher in title order.
        ApplicationInfo notes = app(Apps.category(launcher, "Downloaded"), 2);
        // moveNewlyAddApps refiles the listed apps into category id 3, Tools, both on screen and
        // in storage, and takes them out of Downloaded.
        menu.moveNewlyAddApps(new ArrayList<ApplicationInfo>(Arrays.asList(notes)), 3);
        assertEquals("Tools (2): Calculator Notes", Apps.shown(launcher).get(2));
        assertEquals("Downloaded (2): Atlas Launcher", Apps.shown(launcher).get(4));
        assertEquals(Integer.valueOf(3), Apps.storedCategory("com.example.notes"));

        // addNewlyInstalledAPWhenBoot files an app into Downloaded, id 0, by title, so Boot lands
        // between Atlas and Launcher.
        menu.addNewlyInstalledAPWhenBoot(new ArrayList<ApplicationInfo>(
                Arrays.asList(newApp("com.example.boot", "Boot"))));
        assertEquals("Downloaded (3): Atlas Boot Launcher", Apps.shown(launcher).get(4));
        assertEquals(Integer.valueOf(0), Apps.storedCategory("com.example.boot"));

        // installSTK files the app with the com.android.stk package into Tools, id 3, where SIM
        // Toolkit sorts after Notes.
        menu.installSTK(new ArrayList<ApplicationInfo>(Arrays.asList(newApp("com.android.stk", "SIM Toolkit"))));
        assertEquals("Tools (3): Calculator Notes SIM Toolkit", Apps.shown(launcher).get(2));
        assertEquals(Integer.valueOf(3), Apps.storedCategory("com.android.stk"));

        ArrayList<String> choices = new ArrayList<String>();
        // The choice data lists id and name in display order, ending with Downloaded at id 0 and
        // an entry named New with id -1.
        for (JrdCategoryNameId choice : menu.getCategoryChoiceData()) {
            choices.add(choice.categoryId + " " + choice.categoryName);
        }
        assertEquals(Arrays.asList("1 Communication", "4 Games", "2 Multimedia", "3 Tools",
                "0 Downloaded", "-1 New"), choices);
    }

    /**
     * Takes the app from the adapter, not the cell view, so the very ApplicationInfo the menu
     * holds is passed back to it.
     */
    private static ApplicationInfo app(View category, int position) {
        return (ApplicationInfo) Apps.grid(category).getAdapter().getItem(position);
    }

    /**
     * Builds an app the package manager does not know; its class is the package plus .Main and the
     * 8 by 8 bitmap gives it an icon.
     */
    private static ApplicationInfo newApp(String packageName, String title) {
        ApplicationInfo app = new ApplicationInfo();
        app.title = title;
        app.componentName = new ComponentName(packageName, packageName + ".Main");
        app.iconBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        return app;
    }
}
