package com.obdarel.launcher.mainmenu;

/**
 * Hooks a host implements to show the category name editing and category choice dialogs.
 */
public interface JrdDialogCallBack {
    
  abstract void showEditCategoryNameDialog();
  abstract void showCategoryChoiceDialog(JrdMovingAPData object);
  abstract void showCategoryBarChoiceDialog(int mCurrentChoosedCategoryId,String CategoryName);
}
