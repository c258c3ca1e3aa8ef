package com.obdarel.launcher;

import android.view.View;

/**
 * A drag origin receives its DragController and is told where and whether a drop succeeded.
 */
public interface DragSource {
    void setDragController(DragController dragController);

    void onDropCompleted(View target, boolean success);
}
