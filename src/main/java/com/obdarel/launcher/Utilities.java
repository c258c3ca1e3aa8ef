package com.obdarel.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Icon drawing shared by the menu and the category editor.
 */
public final class Utilities {

    /**
     * Draws the application icon into a square bitmap of the system's icon size.
     */
    static Bitmap createIconBitmap(Drawable icon, Context context) {
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, size, size);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws the edit mark on the top right quarter of a mutable icon and returns that icon.
     */
    public static Bitmap createEditIconBitmap(Bitmap icon, Context context) {
        Drawable mark = context.getResources().getDrawable(R.drawable.jrd_launcher_editable);
        int width = icon.getWidth();
        int height = icon.getHeight();
        mark.setBounds(width / 2, 0, width, height / 2);
        mark.draw(new Canvas(icon));
        return icon;
    }
}
