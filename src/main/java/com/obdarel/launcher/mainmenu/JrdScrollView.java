/*
 * Scroll view whose fling runs at twice the requested speed.
 */
package com.obdarel.launcher.mainmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class JrdScrollView extends ScrollView {
    private final int scale = 2;
    public JrdScrollView(Context context) {
        super(context);
    }

    public JrdScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public JrdScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public void fling(int velocityY)
    {
        // A fling at 1500 px/s is passed on as 3000, so the content travels further per swipe.
        super.fling(scale*velocityY);
    }
}
