/*
 * Checks three small views against a bare Robolectric activity: the launcher's progress dialog
 * ignores back, the menu and category editor layouts put their container inside JrdScrollView,
 * whose fling goes as far as a plain ScrollView's at twice the speed, and the menu's home button
 * passes focus up but not down. JUnit makes a new instance for each test, so each gets its own
 * activity.
 */
package com.obdarel.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.ScrollView;

import com.obdarel.launcher.mainmenu.JrdMainMenuView;
import com.obdarel.launcher.mainmenu.JrdScrollView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 13: the progress dialog, the menu's scroll view and its home button. */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    /**
     * setup runs create, start and resume, so dialogs and content views can attach to it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theProgressDialogStaysOnBack() {
        LauncherProgressBarDialog dialog = new LauncherProgressBarDialog(activity);
        dialog.show();
        // A full back press, down then up, is sent; the dialog is still showing afterwards.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theMenuAndEditorScrollInAViewThatFlingsTwiceAsFast() throws Exception {
        // Each layout is inflated without a parent, and in both the view with id container sits
        // directly inside the custom scroll view.
        for (int layout : new int[] {R.layout.launcher, R.layout.jrd_edit_category_activity}) {
            View root = activity.getLayoutInflater().inflate(layout, null);
            assertTrue(root.findViewById(R.id.container).getParent() instanceof JrdScrollView);
        }
        // The plain view flung at 2000 must stop where the custom one flung at 1000 does, which
        // holds when the custom view doubles the speed it passes on.
        assertEquals(finalY(new ScrollView(activity), 2000), finalY(new JrdScrollView(activity), 1000));
    }

    @Test
    public void focusLeavesTheHomeButtonOnlyUpward() {
        // With a focusable button above and below, a null result downward comes from the home
        // button itself, not from there being nothing below.
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        Button above = new Button(activity);
        JrdMainMenuView.HomeButton home = new JrdMainMenuView.HomeButton(activity, null);
        Button below = new Button(activity);
        column.addView(above);
        column.addView(home);
        column.addView(below);
        activity.setContentView(column);
        // Idle lets the content view attach and lay out before focus is requested.
        Apps.idle();
        home.requestFocus();
        assertSame(above, home.focusSearch(View.FOCUS_UP));
        assertNull(home.focusSearch(View.FOCUS_DOWN));
    }

    /** Where a fling at this speed would stop a 100 pixel high view over 100000 pixels. */
    private static int finalY(ScrollView scrollView, int velocity) throws Exception {
        // A child 100000 pixels tall in a 100 by 100 view leaves room for these flings to run out
        // without reaching the end.
        scrollView.addView(new View(scrollView.getContext()), new ViewGroup.LayoutParams(100, 100000));
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 100, 100);
        scrollView.fling(velocity);
        // ScrollView keeps its OverScroller in a private field; reflection reads where the fling
        // will stop without running the animation.
        Field scroller = ScrollView.class.getDeclaredField("mScroller");
        scroller.setAccessible(true);
        return ((OverScroller) scroller.get(scrollView)).getFinalY();
    }
}
