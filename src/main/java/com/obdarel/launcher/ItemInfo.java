package com.obdarel.launcher;

/**
 * Base of the items the launcher shows: applications and folders.
 */
public class ItemInfo {
}
