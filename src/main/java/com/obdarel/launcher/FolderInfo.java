package com.obdarel.launcher;

/**
 * An item record that adds a folder title and an opened flag.
 */
class FolderInfo extends ItemInfo {

    CharSequence title;

    boolean opened;
}
