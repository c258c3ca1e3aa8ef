/*
 * Hooks for asking the host to show category rename and choice dialogs.
 */
package com.obdarel.launcher.mainmenu;

public interface JrdDialogCallBack {
    
  void showEditCategoryNameDialog();
  void showCategoryChoiceDialog(JrdMovingAPData object);
  void showCategoryBarChoiceDialog(int categoryId,String categoryName);
}
