/*
 * Pairs a category id with its name for the category choice dialog.
 */
package com.obdarel.launcher.mainmenu;

public class JrdCategoryNameId {
    public int categoryId;
    public String categoryName;
}
