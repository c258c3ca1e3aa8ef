/*
 * Opens the category editor as the launcher does, through its options menu item, and works its
 * dialogs: rename, moving an app by tapping it, deleting a category, adding one from the choice or
 * from the editor's own menu, then Done, checking both the rows shown and the stored tables. setUp
 * pauses the launcher before building the editor from the intent it started; the first test
 * resumes it after Done to see the edits in the launcher's menu. Helpers tap views or answer the
 * latest dialog, then idle so dialog work and toasts finish before assertions.
 */
package com.obdarel.launcher.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.obdarel.launcher.ApplicationInfo;
import com.obdarel.launcher.Apps;
import com.obdarel.launcher.Launcher;
import com.obdarel.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 7: the category editor, opened from the Launcher. */
@RunWith(RobolectricTestRunner.class)
public class JrdEditCategoryActivityTest {
    private ActivityController<Launcher> launcherController;
    private Launcher launcher;
    private JrdEditCategoryActivity editor;

    @Before
    public void setUp() throws Exception {
        Apps.resetSingletons();
        Apps.installSamples();
        launcherController = Apps.startLauncher();
        launcher = launcherController.get();
        RoboMenu menu = new RoboMenu(launcher);
        // onCreateOptionsMenu fills a RoboMenu, so the edit item can be found by its title and
        // selected without a real menu.
        launcher.onCreateOptionsMenu(menu);
        launcher.onOptionsItemSelected(item(menu, launcher.getString(R.string.jrd_launcher_menu_editable)));
        Intent opened = shadowOf(launcher).getNextStartedActivity();
        // Pausing matches a device, where the editor covers the launcher; the first test resumes
        // it after Done.
        launcherController.pause();
        editor = Robolectric.buildActivity(JrdEditCategoryActivity.class, opened).setup().get();
    }

    @Test
    public void renameMoveRemoveAndDoneShowInTheLauncher() {
        assertEquals(Arrays.asList("Communication (1): Phone", "Multimedia (1): Camera",
                "Tools (1): Calculator", "Games (0):", "Downloaded (3): Atlas Launcher Notes"),
                Apps.shown(editor));

        // The rename is stored: the row for id 2 reads Media and its rename column 1000, where an
        // untouched row reads 0, as the second test shows for Tools.
        rename("Multimedia", "Media");
        assertEquals("Media (1): Camera", Apps.shown(editor).get(1));
        assertEquals("Media 1000", stored("name, rename", 2));

        // Tapping an app opens the choice dialog; picking Media refiles Calculator under id 2, by
        // title before Camera.
        tapApp("Tools", 0);
        chooseCategory("Media");
        assertEquals("Media (2): Calculator Camera", Apps.shown(editor).get(1));
        assertEquals(Integer.valueOf(2), Apps.storedCategory(Apps.CALCULATOR));

        // The bar's dialog has rename at item 0 and delete at item 1; deleting Media shows the
        // toast, moves both its apps to Downloaded, id 0, and removes its stored row.
        tapBar("Media");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Apps.idle();
        assertEquals(editor.getString(R.string.jrd_delete_category_toast_txt, "Media"),
                ShadowToast.getTextOfLatestToast());
        // With Media gone, Downloaded is the fourth row, index 3, holding all five apps by title.
        assertEquals("Downloaded (5): Atlas Calculator Camera Launcher Notes", Apps.shown(editor).get(3));
        assertEquals("", stored("name", 2));
        assertEquals(Integer.valueOf(0), Apps.storedCategory(Apps.CAMERA));

        // Done finishes with RESULT_OK; once resumed, the launcher shows the same rows, Tools
        // empty since Calculator went with Media.
        editor.findViewById(R.id.edit_categor_done).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        launcherController.resume();
        assertEquals(Arrays.asList("Communication (1): Phone", "Tools (0):", "Games (0):",
                "Downloaded (5): Atlas Calculator Camera Launcher Notes"), Apps.shown(launcher));
    }

    @Test
    public void renameRefusesEmptyAndTakenNamesAndDownloadedCannotBeEdited() {
        // An empty name and another category's name are each refused with their own toast, and the
        // stored row keeps name Tools and rename 0.
        rename("Tools", "");
        assertEquals(editor.getString(R.string.jrd_category_name_can_not_empty), ShadowToast.getTextOfLatestToast());
        rename("Tools", "Games");
        assertEquals(editor.getString(R.string.jrd_rename_category_same_name_fail_txt),
                ShadowToast.getTextOfLatestToast());
        assertEquals("Tools 0", stored("name, rename", 3));

        // Downloaded's bar opens no new dialog and its edit mark is INVISIBLE.
        Dialog before = ShadowDialog.getLatestDialog();
        tapBar("Downloaded");
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(View.INVISIBLE,
                Apps.category(editor, "Downloaded").findViewById(R.id.category_editable).getVisibility());

        ((JrdCategoryEditView) Apps.category(editor, "Games")).setListData(new ArrayList<ApplicationInfo>(
                Arrays.asList((ApplicationInfo) Apps.grid(Apps.category(editor, "Tools")).getAdapter().getItem(0))));
        // setListData on the editor's category view updates its row, as it does on the menu's.
        assertEquals("Games (1): Calculator", Apps.shown(editor).get(3));
    }

    @Test
    public void newFromTheChoiceMakesACategoryUntilTheLimit() {
        // Choosing New opens a name dialog; confirming Calls files Phone under the new id 11,
        // shown after Games and before Downloaded.
        tapApp("Communication", 0);
        chooseCategory("New");
        AlertDialog name = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) name.findViewById(R.id.category_dialog_name_edit)).setText("Calls");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Apps.idle();
        List<String> shown = Apps.shown(editor);
        assertEquals("Communication (0):", shown.get(0));
        assertEquals("Calls (1): Phone", shown.get(4));
        assertEquals("Calls", stored("name", 11));
        assertEquals(Integer.valueOf(11), Apps.storedCategory(Apps.DIALER));

        // Two more categories are added straight through the model; after Eight the count is one
        // below default_category_number and Nine reaches it, so the next New only shows the toast
        // naming 8 and Calculator stays in Tools.
        JrdCategoryModel model = JrdCategoryModel.getCategoryModel(editor);
        model.addNewCategory("Eight");
        assertEquals(editor.getResources().getInteger(R.integer.default_category_number), model.getCategoryCount() + 1);
        model.addNewCategory("Nine");
        tapApp("Tools", 0);
        chooseCategory("New");
        assertEquals(editor.getString(R.string.jrd_category_cannot_add_txt, "8"), ShadowToast.getTextOfLatestToast());
        assertEquals(Integer.valueOf(3), Apps.storedCategory(Apps.CALCULATOR));
    }

    @Test
    public void addCategoryFromTheMenuTakesTheCheckedDownloadedApps() {
        // The rename dialog is kept so it can be prepared again at the end of the test.
        rename("Games", "Play");
        Dialog renameDialog = ShadowDialog.getLatestDialog();
        addFromMenu("Office");
        // The pick dialog lists the Downloaded apps; item 2 is Notes, after Atlas and Launcher,
        // and OK moves it to the new category, id 11, shown after Play.
        AlertDialog pick = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(pick).clickOnItem(2);
        pick.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Apps.idle();
        assertEquals("Office (1): Notes", Apps.shown(editor).get(4));
        assertEquals("Play (0):", Apps.shown(editor).get(3));
        assertEquals("Downloaded (2): Atlas Launcher", Apps.shown(editor).get(5));
        assertEquals(Integer.valueOf(11), Apps.storedCategory("com.example.notes"));

        // Cancelling the pick still keeps the new category, empty, at index 5, before Downloaded.
        addFromMenu("Empty");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Apps.idle();
        assertEquals("Empty (0):", Apps.shown(editor).get(5));

        // Android prepares a dialog again each time it shows it: the rename field shows the
        // tapped category, not what the last dialog made took.
        tapBar("Tools");
        editor.onPrepareDialog(1, renameDialog);
        assertEquals("Tools", ((EditText) renameDialog.findViewById(R.id.category_dialog_name_edit))
                .getText().toString());
    }

    /**
     * Runs the editor's options menu through create and prepare as Android would, selects the add
     * item, names the category in the dialog it opens and confirms; the dialog that follows is
     * left to the caller.
     */
    private void addFromMenu(String categoryName) {
        RoboMenu menu = new RoboMenu(editor);
        editor.onCreateOptionsMenu(menu);
        editor.onPrepareOptionsMenu(menu);
        editor.onOptionsItemSelected(item(menu, editor.getString(R.string.jrd_launcher_add_category_menu)));
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.category_dialog_name_edit)).setText(categoryName);
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Apps.idle();
    }

    /**
     * Bar tap, item 0 of its dialog, then the name dialog that opens: the name goes in and the
     * positive button confirms, idling after each step.
     */
    private void rename(String category, String newName) {
        tapBar(category);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Apps.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.category_dialog_name_edit)).setText(newName);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Apps.idle();
    }

    private void tapBar(String category) {
        Apps.category(editor, category).findViewById(R.id.category_edit_bar).performClick();
        Apps.idle();
    }

    /**
     * Clicks a cell by position with its view, which in the editor opens the category choice
     * dialog.
     */
    private void tapApp(String category, int position) {
        GridView grid = Apps.grid(Apps.category(editor, category));
        grid.performItemClick(grid.getChildAt(position), position, 0);
        Apps.idle();
    }

    /**
     * Finds the item by its label, so callers name the target category instead of its index.
     */
    private void chooseCategory(String name) {
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        CharSequence[] items = shadowOf(choice).getItems();
        shadowOf(choice).clickOnItem(Arrays.asList(items).indexOf(name));
        Apps.idle();
    }

    /**
     * Reads the given columns of the category row with that my_id as one string; empty means no
     * row.
     */
    private static String stored(String columns, int categoryId) {
        return Apps.rows(JrdCategoryProvider.CategoryAPProvider.CATEGORY_CONTENT_URI, columns,
                "my_id = ?", String.valueOf(categoryId));
    }

    /**
     * contentEquals compares the String with the CharSequence title; with no match the test fails
     * with the title as its message.
     */
    private static MenuItem item(RoboMenu menu, String title) {
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError(title);
    }
}
