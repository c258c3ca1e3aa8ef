/*
 * Callbacks that scroll left or right, named for use while dragging.
 */
package com.obdarel.launcher;

public interface DragScroller {
    void scrollLeft();
    void scrollRight();
}
