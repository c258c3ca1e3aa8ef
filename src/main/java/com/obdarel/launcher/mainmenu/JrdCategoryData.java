/*
 * Holds one launcher category: its id, its display name and the list of applications assigned to
 * it, plus references to the normal and edit views that show it. Lists are filled either by
 * replacing the whole list or by appending single apps or batches. The nested comparator orders
 * categories alphabetically by name using the default locale's collation rules.
 */
package com.obdarel.launcher.mainmenu;

import android.content.pm.PackageManager;

import com.obdarel.launcher.ApplicationInfo;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;

public class JrdCategoryData {
    int categoryId;
    String categoryName;
    ArrayList<ApplicationInfo> appInfoList;
    JrdCategoryView host;
    JrdCategoryEditView mEditHost;
    boolean newlyAdd=false;
    String oldCategoryName;
    public JrdCategoryData (int category_id,String name){
        categoryId=category_id;
        categoryName=name;
        appInfoList=new ArrayList<ApplicationInfo>();
    }
    /**
     * The current list is cleared before the field is repointed, so any other holder of the old
     * list sees it emptied; the new list is stored by reference, not copied.
     */
    public void setAppList(ArrayList<ApplicationInfo> list){
        if(appInfoList==null)
            appInfoList=new ArrayList<ApplicationInfo>();
        else
           appInfoList.clear();
        appInfoList=list;
    }
    public void addAp(ApplicationInfo ap){
        if(appInfoList==null)
             appInfoList=new ArrayList<ApplicationInfo>();

        appInfoList.add(ap);
    }
    /**
     * An empty batch returns early and leaves the list untouched.
     */
    public void addAps(ArrayList<ApplicationInfo>aplist ){
        if(aplist.size()==0)
            return;
        appInfoList.addAll(aplist);
        
    }
	  public static class DisplayNameComparator
	  implements Comparator<JrdCategoryData> {
	      private final Collator sCollator = Collator.getInstance();
	      private PackageManager mPM;
	      public DisplayNameComparator(PackageManager pm){
	          mPM = pm;
	      }
	      /**
	       * Only the category names are compared; ids and app lists play no part in the ordering.
	       */
	      public final int compare(JrdCategoryData a, JrdCategoryData b) {
	          CharSequence sa = a.categoryName;
	          CharSequence  sb = b.categoryName;
	          return sCollator.compare(sa.toString(), sb.toString());
	      }
	 }
}
