/*
 * Sends the broadcasts the app's receivers listen for and checks what follows. Power connection
 * opens the charge alert until its do-not-show-again box is ticked, and a package added broadcast
 * for the game behind the placeholder favorite turns that row into a shortcut to the installed
 * activity. Each test resets the singletons, sends through the application and idles so posted
 * work finishes before any check; the placeholder row is already in the Favorites table when a
 * test begins.
 */
package com.obdarel.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 10 and 11: the charging alert and the download placeholder swap, from their broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    /**
     * The only package whose install swaps the placeholder; the third test shows another package
     * leaves it.
     */
    private static final String HELLO_KITTY = "com.sanriodigital.android.HelloKittyBeautySalonIntl";
    /**
     * The iconResource value that marks the placeholder row, a resource name in package:type/entry
     * form.
     */
    private static final String PLACEHOLDER = "com.obdarel.launcher:drawable/hellokitty_download_icon";

    private Application app;

    @Before
    public void setUp() throws Exception {
        Apps.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void chargingOpensTheAlertUntilItsBoxIsTicked() {
        // The receiver opens the alert as an activity, so the test reads the component of the next
        // started activity.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Apps.idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ChargeDialogActivity.class.getName(), opened.getComponent().getClassName());

        // The alert is built from the same intent the receiver started, so it sees what the
        // receiver put in it.
        ChargeDialogActivity alert = Robolectric.buildActivity(ChargeDialogActivity.class, opened).setup().get();
        assertEquals(alert.getString(R.string.charge_dialog_title), alert.getTitle().toString());
        assertEquals(alert.getString(R.string.charge_dialog_msg),
                ((TextView) alert.findViewById(R.id.dialog_message)).getText().toString());
        ((CheckBox) alert.findViewById(R.id.checkbox_show_again)).setChecked(true);
        // Ticking the box writes the preference at once, before OK is pressed.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("charge_alert_do_not_show_again", false));
        alert.findViewById(R.id.button_ok).performClick();
        Apps.idle();
        assertTrue(alert.isFinishing());

        // A second power connection now starts nothing, since the stored flag is true.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        Apps.idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void installingTheGameTurnsThePlaceholderIntoItsShortcut() throws Exception {
        // Before install exactly one row carries the placeholder icon, read back as its title and
        // iconResource.
        assertEquals("Hello Kitty " + PLACEHOLDER, favorite("iconResource = ?", PLACEHOLDER));
        // The package is installed with its activity before the broadcast; the third test shows
        // that without the activity the row stays as it was.
        Apps.install(HELLO_KITTY, HELLO_KITTY + ".Main", "Beauty Salon");
        packageAdded(HELLO_KITTY);

        // No row keeps the placeholder icon afterwards; the row is found by the app's label
        // instead, its intent parses back to the installed component and its iconResource is
        // empty.
        assertEquals("", favorite("iconResource = ?", PLACEHOLDER));
        Cursor c = app.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"intent", "iconResource"}, "title = ?", new String[] {"Beauty Salon"}, null);
        assertTrue(c.moveToFirst());
        assertEquals(new ComponentName(HELLO_KITTY, HELLO_KITTY + ".Main"),
                Intent.parseUri(c.getString(0), 0).getComponent());
        assertEquals("", c.getString(1));
        c.close();
    }

    @Test
    public void otherPackagesAndAGameWithoutItsActivityChangeNothing() {
        // An unrelated package is added first, then the game's broadcast comes without the game
        // installed; neither touches the placeholder row.
        Apps.install("com.example.notes", "com.example.notes.Notes", "Notes");
        packageAdded("com.example.notes");
        packageAdded(HELLO_KITTY);
        assertEquals("Hello Kitty " + PLACEHOLDER, favorite("iconResource = ?", PLACEHOLDER));
    }

    /**
     * Robolectric drops the data scheme of a manifest receiver's filter, so the broadcast is
     * addressed to the declared receiver, as the system's filter match would.
     */
    private void packageAdded(String packageName) {
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null))
                .setClass(app, InstallHelloKittyReceiver.class));
        // Idle runs the receiver's work before the caller reads the table.
        Apps.idle();
    }

    /**
     * Apps.rows gives matching rows as one string, so an empty string means no row matched.
     */
    private static String favorite(String where, String arg) {
        return Apps.rows(LauncherSettings.Favorites.CONTENT_URI, "title, iconResource", where, arg);
    }
}
