package com.obdarel.launcher;

import android.view.MotionEvent;
import android.view.View;

/**
 * Follows a drag from startDrag until the touch is released. This program has no drop target, so
 * every drag ends with its source told that nothing took the drop.
 */
public class DragController {
    /** The dragged item is copied, so its source keeps it. */
    public static final int DRAG_ACTION_COPY = 1;

    private boolean mDragging;

    DragSource mDragSource;

    Object mDragInfo;

    int mDragAction;

    public void startDrag(View v, DragSource source, Object dragInfo, int dragAction) {
        mDragging = true;
        mDragSource = source;
        mDragInfo = dragInfo;
        mDragAction = dragAction;
    }

    public boolean isDragging() {
        return mDragging;
    }

    /**
     * Sees every touch the Launcher gets; releasing or cancelling the touch ends a drag.
     */
    public void onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (mDragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            mDragging = false;
            mDragSource.onDropCompleted(null, false);
        }
    }
}
