/*
 * Boots the launcher in Robolectric with native graphics, lets its loading settle, prints the
 * visible view tree and writes a PNG of the window. The loop of idles and sleeps gives work on
 * other threads time to post back to the main looper before the tree is read. print walks the tree
 * depth first, indenting each level by two spaces, and skips hidden views with their whole
 * subtree.
 */
package com.obdarel.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the device would, in Robolectric: installs a few applications, starts the
 * Launcher, prints what its menu shows and draws it into target/start.png. Run it with
 * mvn -q test -Dtest=StartLauncher; it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartLauncher {

    @Test
    public void start() throws Exception {
        Apps.resetSingletons();
        Apps.installSamples();
        // visible attaches the window, so the decor view gets the width and height the bitmap is
        // sized from.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().visible().get();
        // About two seconds in all: each pass runs the main looper's queue, then sleeps so work on
        // other threads can post more.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        View root = launcher.getWindow().getDecorView();
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the image lands in target under the directory Maven runs the test
        // from.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resource package, are looked up by entry
        // name; framework ids and the zero or negative no-id values print without a name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
