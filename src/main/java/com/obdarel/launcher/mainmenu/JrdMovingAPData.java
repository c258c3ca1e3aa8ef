/*
 * Plain holder for an app being moved: its name, info, list position and old and new category.
 */
package com.obdarel.launcher.mainmenu;

import com.obdarel.launcher.ApplicationInfo;

public class JrdMovingAPData {
   public CharSequence apName;
   public int old_categoryId;
   public int new_categoryId;
   public String old_categoryName; 
   public int apInfoPosition;
   public ApplicationInfo mAPInfo;
}
