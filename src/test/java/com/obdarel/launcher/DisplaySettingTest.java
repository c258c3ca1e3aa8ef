/*
 * Exercises the screen-count preference as reached from the Launcher. setUp picks the Launcher's
 * second options item and builds DisplaySetting from the intent that click started. The tests open
 * the preference's dialog, choose a count and confirm, wait for the activity to finish, then read
 * the favorites' screen column and the default shared preferences. The last test marks another
 * activity as the preferred home and expects the preference to be disabled.
 */
package com.obdarel.launcher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 9: the screen count setting, opened from the Launcher. */
@RunWith(RobolectricTestRunner.class)
public class DisplaySettingTest {
    private DisplaySetting setting;
    private Preference preference;

    @Before
    public void setUp() throws Exception {
        Apps.resetSingletons();
        Launcher launcher = Apps.startLauncher().get();
        RoboMenu menu = new RoboMenu(launcher);
        launcher.onCreateOptionsMenu(menu);
        // Index 1 is the settings item because onCreateOptionsMenu adds the category editor first.
        // Robolectric records the started intent instead of launching it, and
        // getNextStartedActivity hands that intent back.
        launcher.onOptionsItemSelected(menu.getItem(1));
        assertEquals(launcher.getString(R.string.menu_settings), menu.getItem(1).getTitle().toString());
        setting = Robolectric.buildActivity(DisplaySetting.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        preference = setting.findPreference(DisplaySetting.PREFERENCE_NAME);
    }

    @Test
    public void aNewCountIsStoredAndEveryFavoriteShiftsByHalfTheChange() throws Exception {
        // No app is installed, so the favorites are the two default entries, both on screen 2,
        // with the count at 5.
        assertEquals(setting.getString(R.string.jrd_current_idle_number_txt) + " 5", preference.getSummary());
        assertTrue(preference.isEnabled());
        assertEquals("2|2", screens());

        AlertDialog dialog = open();
        // The choices are 3, 5 and 7, and the checked index 1 is the current count of 5.
        assertArrayEquals(new CharSequence[] {"3", "5", "7"}, shadowOf(dialog).getItems());
        assertEquals(1, dialog.getListView().getCheckedItemPosition());
        // Picking 3 raises the toast read after idling, which lets the posted toast show. The
        // later pick of 7 is what the positive button then confirms.
        shadowOf(dialog).clickOnItem(0);
        Apps.idle();
        assertEquals(setting.getString(R.string.delet_cell_toast_txt), ShadowToast.getTextOfLatestToast());
        shadowOf(dialog).clickOnItem(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing can come after queued work, so the test polls instead of checking at once.
        waitForFinish();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(setting);
        assertEquals(7, preferences.getInt(DisplaySetting.PREFERENCE_IDLE_NUMBER, 0));
        assertTrue(preferences.getBoolean(DisplaySetting.PREFERENCE_RESTART, false));
        assertEquals(setting.getString(R.string.jrd_restart_launcher_toast), ShadowToast.getTextOfLatestToast());
        // Each favorite moves by half the change: 2 + (7 - 5) / 2 = 3.
        assertEquals("3|3", screens());
    }

    @Test
    public void theSameCountFinishesWithoutMovingTheFavorites() throws Exception {
        assertEquals("2|2", screens());
        AlertDialog dialog = open();
        // Confirming without a new pick keeps 5, so the shift is (5 - 5) / 2 = 0.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForFinish();
        assertEquals("2|2", screens());
    }

    @Test
    public void anotherDefaultHomeDisablesTheSetting() {
        Apps.install("com.example.home", "com.example.home.Home", "Other home");
        IntentFilter home = new IntentFilter(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.addCategory(Intent.CATEGORY_DEFAULT);
        // A MAIN, HOME and DEFAULT filter plus a preferred-activity entry make this other activity
        // the default home.
        shadowOf(setting.getPackageManager()).addIntentFilterForActivity(
                new ComponentName("com.example.home", "com.example.home.Home"), home);
        setting.getPackageManager().addPreferredActivity(home,
                android.content.pm.PackageManager.MATCH_DEFAULT_ONLY,
                new ComponentName[0], new ComponentName("com.example.home", "com.example.home.Home"));
        // A new screen is built after the preferred home is set; the one from setUp was created
        // before.
        DisplaySetting other = Robolectric.buildActivity(DisplaySetting.class).setup().get();
        assertFalse(other.findPreference(DisplaySetting.PREFERENCE_NAME).isEnabled());
    }

    private AlertDialog open() {
        // Calls the click listener directly, as a tap would. The latest AlertDialog is the one
        // that listener showed.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void waitForFinish() throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, then asserts, so a timeout fails here instead
        // of in a later check.
        for (int i = 0; i < 500 && !setting.isFinishing(); i++) {
            Apps.idle();
            Thread.sleep(10);
        }
        assertTrue(setting.isFinishing());
    }

    private static String screens() {
        // The screen of every favorite in _id order. For example, "2|2" means two favorites, both
        // on screen 2.
        return Apps.rows(LauncherSettings.Favorites.CONTENT_URI, "screen", null);
    }
}
