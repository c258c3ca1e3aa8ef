/*
 * Runs the category choice activity from an intent with the app's name and an ids array, and
 * checks the list it shows, the result it returns on OK, and what it does with nothing picked or
 * no extras at all. setUp resets the singletons and gives the model an empty app list, so its
 * categories are loaded before the activity reads them.
 */
package com.obdarel.launcher.mainmenu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.obdarel.launcher.Apps;
import com.obdarel.launcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the category choice dialog. */
@RunWith(RobolectricTestRunner.class)
public class JrdChooseCategoryDialogTest {

    @Before
    public void setUp() throws Exception {
        Apps.resetSingletons();
        JrdCategoryModel.getCategoryModel(RuntimeEnvironment.getApplication())
                .setAllApps(new ArrayList<com.obdarel.launcher.ApplicationInfo>());
    }

    @Test
    public void okAfterPickingReturnsTheCategoryAndTheApp() {
        // The title formats the app's name into a string resource.
        JrdChooseCategoryDialog dialog = start(new Intent().putExtra("application_name", "Notes")
                .putExtra("applications_id_in_map", new int[] {7}));
        assertEquals(dialog.getString(R.string.jrd_launcher_choose_category_title, "Notes"),
                ((TextView) dialog.findViewById(R.id.choose_category_ap_title)).getText().toString());
        ListView list = (ListView) dialog.findViewById(R.id.choose_category_listview);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((String) list.getAdapter().getItem(i));
        }
        // Names come in display order with Downloaded last and, unlike the menu's choice data,
        // with no New row.
        assertEquals(Arrays.asList("Communication", "Games", "Multimedia", "Tools", "Downloaded"), rows);

        // Row 3 is Tools, whose id is also 3; performItemClick with a null view still calls the
        // listener with that position.
        list.performItemClick(null, 3, 0);
        dialog.findViewById(R.id.choose_category_button).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        Intent result = shadowOf(dialog).getResultIntent();
        // The picked id comes back under choosed_id, with the name and ids array from the starting
        // intent copied into the result.
        assertEquals(3, result.getIntExtra("choosed_id", -1));
        assertEquals("Notes", result.getStringExtra("application_name"));
        assertArrayEquals(new int[] {7}, result.getIntArrayExtra("applications_id_in_map"));
    }

    @Test
    public void okWithNothingPickedCancelsAndNoExtrasJustFinishes() {
        JrdChooseCategoryDialog dialog = start(new Intent().putExtra("application_name", "Notes"));
        // OK with no row picked still finishes, but with RESULT_CANCELED.
        dialog.findViewById(R.id.choose_category_button).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());

        // Android starts no more than onCreate of an activity that finishes there.
        assertTrue(Robolectric.buildActivity(JrdChooseCategoryDialog.class, new Intent()).create().get().isFinishing());
    }

    /**
     * setClass names this activity in the intent, as an explicit start would.
     */
    private static JrdChooseCategoryDialog start(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), JrdChooseCategoryDialog.class);
        return Robolectric.buildActivity(JrdChooseCategoryDialog.class, intent).setup().get();
    }
}
