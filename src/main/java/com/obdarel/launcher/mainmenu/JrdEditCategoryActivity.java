/*
 * Shows the launcher's app categories as editable views stacked in a vertical container and lets
 * the user rename, delete or add categories and move apps between them. Each view reports taps
 * through mJrdDialogCallBack, which stores the chosen category or app in fields and opens a
 * dialog. Dialog buttons save their input in fields such as mStrNewCategoryname, mMovingAPData or
 * mSelectedCategoryId, then post a message to handle. The handler runs the JrdCategoryModel
 * operation, reloads mCategoryDataList from the model and rebuilds the container through
 * refreshLayout. Because the handler reads those fields, each one must be written before its
 * message is posted.
 */
package com.obdarel.launcher.mainmenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdarel.launcher.ApplicationInfo;
import com.obdarel.launcher.R;

import java.util.ArrayList;

/**
 * Screen that edits categories. Entry 0 of the model's category list is always placed at the
 * bottom of the container, below entries 1 and up, which keep the model's order.
 */
public class JrdEditCategoryActivity extends Activity {

    private String TAG = "JrdEditCategoryActivity";
    // main menu(options) resource
    private static final int MENU_ADD_CATEGORY_GROUP = Menu.FIRST;

    /**
     * Used both as the menu item id and, through MENU_ADD_CATEGORY_GROUP, as its group id;
     * onPrepareOptionsMenu finds the item by this id.
     */
    private static final int MENU_ADD_CATEGORY = Menu.FIRST;

    private static final int MENU_DONE_GROUP = Menu.FIRST + 1;

    private static final int MENU_DONE = Menu.FIRST + 1;

    /**
     * Dialog keys. Ids passed to showDialog are built once in onCreateDialog and refreshed on each
     * showing in onPrepareDialog. CATEGORY_CHOICE_DIALOG and OTHER_CATEGORY_AP_DIALOG are also
     * built anew by showMyDialog, which keeps its own references for dismissMyDialog.
     */
    private static final int RANAME_CATEGORY_DIALOG = 1;

    private static final int CATEGORY_CHOICE_DIALOG = 2;

    private static final int CATEGORY_BAR_CHOICE_DIALOG = 3;

    private static final int ADD_CATEGORY_DIALOG = 4;

    private static final int ADD_CATEGORY_MOVING_DIALOG = 5;

    private static final int ADD_CATEGORY_FROM_MENU_DIALOG = 6;

    private static final int OTHER_CATEGORY_AP_DIALOG = 7;

    int categoryId;

    /**
     * Result of the latest addNewCategory call: the model's id on success, or -1, -2 or -3 on
     * failure. It is kept so HANDLE_AP_CHOOSED_FOR_NEW_CATEGORY can move apps into the category
     * created by the earlier menu step.
     */
    int newCategoryId;

    /**
     * Upper limit on the category count, read from resources in onCreate. Adding is refused once
     * getCategoryCount() reaches it.
     */
    int mDefCategoryNumber;

    /**
     * Snapshot of the model's categories, replaced by getCategoryData() after every change. Entry
     * 0 is the list the app picker offers and is laid out last.
     */
    ArrayList<JrdCategoryData> mCategoryDataList = new ArrayList<JrdCategoryData>();

    LinearLayout container;

    private Context mContext;

    ArrayList<ApplicationInfo> mAddedlist = new ArrayList<ApplicationInfo>();

    private boolean mEditable = false;

    /**
     * Set by showCategoryBarChoiceDialog. It serves as the title of the rename/remove dialog, as
     * the prefilled text when renaming, and as the name passed to deleteCategory.
     */
    String mSelectedCategoryName = null;

    private JrdCategoryModel mJrdCategoryModel;

    /**
     * Text from whichever name dialog was confirmed last. The handler reads it to add or rename a
     * category, and the app picker uses it in its title.
     */
    String mStrNewCategoryname = null;

    /**
     * Choices for moving an app, reloaded from the model before each use. An entry whose
     * categoryId is -1 opens the add-category dialog instead of naming a target.
     */
    ArrayList<JrdCategoryNameId> mCateogryChoiceData;

    ListView mCategoryChoiceListView;

    ArrayAdapter mMyBaseAdapter;

    View inputCategoryNameView;

    View mCategoryChoiceView;

    private AlertDialog mCatChoiceDialog;

    /**
     * App being moved, with its old and new category ids. showCategoryChoiceDialog replaces it,
     * and new_categoryId is filled in when a category is picked or created.
     */
    JrdMovingAPData mMovingAPData = new JrdMovingAPData();

    int choosedCategoryId;

    LayoutInflater inflater;

    String[] CategoryNameArr;

    /**
     * Names taken in the same order as mCateogryChoiceData, so the position the single-choice
     * dialog reports indexes both arrays.
     */
    CharSequence[] categoryNameStr;

    CharSequence mMovingAPName;

    /**
     * Category picked in the rename/remove dialog; used by both HANDLE_DELETE_CATEGORY and
     * HANDLE_CATEGORY_RENAMED.
     */
    int mSelectedCategoryId;

    /**
     * Position in categoryNameStr of the moving app's current category, preselected in the choice
     * dialog. If no name matches, it keeps its previous value, which starts at 0.
     */
    int mMVAPCatId;

    LinearLayout mapOfOtherView;

    ListView mapOfOtherList;

    AppInfoAdapter mAppInfoAdapter;

    /**
     * Title of each entry 0 app, and its checked state (1 checked, 0 not), both indexed the same
     * as that app list so the picker's "which" maps straight onto it.
     */
    CharSequence[] OtherApNameArr;

    int[] mCheckedItems;

    private AlertDialog mAppInOtherChoiceDialog;

    PackageManager mPM;

    /**
     * Message codes for handle. Posting them from click handlers makes the model work run on a
     * later pass of the main looper, after the click has returned.
     */
    private final int HANDLE_MOVE_AP_TO_NEW_CATEGORY = 3;

    private final int HANDLE_DELETE_CATEGORY = 5;

    private final int HANDLE_CATEGORY_RENAMED = 6;

    private final int HANDLE_CATEGORY_CHOOSED = 7;

    private final int HANDLE_SHOW_RENAME_CATEGORY_DIALOG = 8;

    private final int HANDLE_SHOW_ADD_CATEGORY_DIALOG_WHEN_MOVE = 9;

    private final int Handle_ADD_CATEGORY_FROM_MENU = 10;
    
    private final int HANDLE_AP_CHOOSED_FOR_NEW_CATEGORY = 11;

    /**
     * Created on the activity's main thread, so every case runs there and can touch views and show
     * toasts directly.
     */
    Handler handle = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
            case HANDLE_MOVE_AP_TO_NEW_CATEGORY: {
                // addNewCategory has already shown a toast on failure; only an id of 0 or more
                // continues the move.
                newCategoryId = addNewCategory(mStrNewCategoryname);
                if (newCategoryId >= 0) {

                    choosedCategoryId = newCategoryId;
                    // Must be set before moveApToNewCategory reads it. Otherwise the move would
                    // target the -1 left by the add-new entry and stop early.
                    mMovingAPData.new_categoryId = newCategoryId;

                    moveApToNewCategory(mMovingAPData);
                }
                break;
            }
            case HANDLE_DELETE_CATEGORY: {
                deleteCategory(mSelectedCategoryId, mSelectedCategoryName);
                break;
            }
            case HANDLE_CATEGORY_RENAMED: {
                renameCategory(mSelectedCategoryId, mStrNewCategoryname);
                break;
            }
            case HANDLE_CATEGORY_CHOOSED: {
                // Closes the choice dialog built by showMyDialog. When that dialog's own click has
                // already dismissed it, the reference is null and this call does nothing.
                dismissMyDialog(CATEGORY_CHOICE_DIALOG);
                moveApToNewCategory(mMovingAPData);
                break;
            }
            case HANDLE_SHOW_RENAME_CATEGORY_DIALOG: {
                showDialog(RANAME_CATEGORY_DIALOG);
                break;
            }
            case HANDLE_SHOW_ADD_CATEGORY_DIALOG_WHEN_MOVE: {
                // Example: with a limit of 8 and 8 categories, the toast names the limit and no
                // dialog opens.
                if (mJrdCategoryModel.getCategoryCount() < mDefCategoryNumber) {
                    showDialog(ADD_CATEGORY_MOVING_DIALOG);
                } else {
                    String text = getResources().getString(
                            R.string.jrd_category_cannot_add_txt,
                            String.valueOf(mDefCategoryNumber));
                    Toast.makeText(JrdEditCategoryActivity.this, text,
                            Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case Handle_ADD_CATEGORY_FROM_MENU: {
                newCategoryId = addNewCategory(mStrNewCategoryname);
                // Only after a successful add does the picker open, offering entry 0's apps to
                // fill the new category.
                if (newCategoryId >= 0) {
                    showMyDialog(OTHER_CATEGORY_AP_DIALOG);
                }

                break;
            }
            case HANDLE_AP_CHOOSED_FOR_NEW_CATEGORY: {
                // Passes the list the picker's buttons filled. An empty list still reloads the
                // layout, so the new category appears with no apps.
                moveApFromOtherToNewCategory(getSelectedApfromOther(),
                        newCategoryId);
                break;
            }
            default:
                break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.jrd_edit_category_activity);

        // If the done view is missing, the thrown NotFoundException is caught here. The activity
        // keeps running without that button, because the model and container were assigned before
        // the lookup.
        try {
            Log.e(TAG, "onCreate()");
            mContext = this;
            mJrdCategoryModel = JrdCategoryModel.getCategoryModel(mContext);

            container = (LinearLayout) findViewById(R.id.container);

            TextView doneButton = (TextView) findViewById(R.id.edit_categor_done);
            if (doneButton != null) {

                doneButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Same result and exit as the MENU_DONE menu item.
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            } else {
                throw new Resources.NotFoundException();
            }

        } catch (Resources.NotFoundException e) {
        }

        categoryId = 1;
        mDefCategoryNumber = getResources().getInteger(
                R.integer.default_category_number);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.d(TAG, "onResume()");

        // Reloaded on every resume so changes made elsewhere are shown; prepareView then builds
        // new views for all entries.
        mCategoryDataList = mJrdCategoryModel.getCategoryData();
        prepareView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy()");
        container.removeAllViews();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Builds a fresh JrdCategoryEditView for every entry, then adds entries 1 to size-1 in order
     * and entry 0 last. Example: a list [c0, c1, c2] is shown as c1, c2, c0, each with the height
     * its view reports.
     */
    public void prepareView() {
        int size = mCategoryDataList.size();
        for (int i = 0; i < size; i++) {
            JrdCategoryData temp = mCategoryDataList.get(i);
            // The callback is how a category view's taps reach the move and rename/remove dialogs.
            mCategoryDataList.get(i).mEditHost = new JrdCategoryEditView(
                    mContext, temp.appInfoList, temp.categoryName,
                    temp.categoryId, null);

            mCategoryDataList.get(i).mEditHost
                    .setDialogCallBack(mJrdDialogCallBack);
        }

        if (size > 0) {
            // Clearing first keeps repeated resumes from stacking duplicate views. With an empty
            // list the container keeps whatever children it already had.
            container.removeAllViews();
            for (int index = 1; index < size; index++) {

                JrdCategoryData cin = mCategoryDataList.get(index);
                cin.mEditHost.setCategoryName(cin.categoryName);

                // set list data
                cin.mEditHost.setListData(cin.appInfoList);
                container.addView(cin.mEditHost, ViewGroup.LayoutParams.MATCH_PARENT,
                        cin.mEditHost.getViewHeight());
            }

            JrdCategoryData mOther = mCategoryDataList.get(0);
            mOther.mEditHost.setDialogCallBack(mJrdDialogCallBack);
            container.addView(mOther.mEditHost, ViewGroup.LayoutParams.MATCH_PARENT,
                    mOther.mEditHost.getViewHeight());
        }
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Runs once per id; the framework caches the dialog and calls onPrepareDialog before each
        // later showing.
        inflater = LayoutInflater.from(this);
        Dialog dialog = null;
        switch (id) {
        case RANAME_CATEGORY_DIALOG: {

            // All three name dialogs write to the shared inputCategoryNameView field. Each OK
            // listener captures its own EditText, so it reads the text from its own dialog.
            inputCategoryNameView = inflater.inflate(
                    R.layout.jrd_launcher_edit_category_name_dialog, null);
            final EditText categoryNameView = (EditText) inputCategoryNameView
                    .findViewById(R.id.category_dialog_name_edit);

            dialog = new AlertDialog.Builder(this)
                    .setView(inputCategoryNameView)
                    .setPositiveButton(android.R.string.ok,
                            new AlertDialog.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    Editable categoryName = categoryNameView
                                            .getText();
                                    mStrNewCategoryname = categoryName
                                            .toString();
                                    // The rename happens later in the handler, using
                                    // mSelectedCategoryId from the rename/remove choice.
                                    handle.sendEmptyMessage(HANDLE_CATEGORY_RENAMED);
                                }
                            })
                    .setNegativeButton(android.R.string.cancel, null).create();
            break;
        }
        case CATEGORY_CHOICE_DIALOG: {
            mCategoryChoiceView = inflater.inflate(
                    R.layout.jrd_category_choice_dialog, null);
            mCategoryChoiceListView = (ListView) mCategoryChoiceView
                    .findViewById(R.id.category_choice_listview);

            // Choices and title are set here only for the first showing; onPrepareDialog reloads
            // both each time.
            mCateogryChoiceData = mJrdCategoryModel.getCategoryChoiceData();

            mMyBaseAdapter = new CategoryChoiceAdapter(this,
                    mCateogryChoiceData, 0);
            mCategoryChoiceListView.setAdapter(mMyBaseAdapter);

            dialog = new AlertDialog.Builder(this).setTitle(mMovingAPName)
                    .setView(mCategoryChoiceView)
                    .setNegativeButton(android.R.string.cancel, null).create();
            break;
        }
        case CATEGORY_BAR_CHOICE_DIALOG: {
            dialog = new AlertDialog.Builder(this).setTitle("rename or remove")
                    .setItems(R.array.jrd_launcher_category_rename_remove,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // Item 0 of the array resource renames; any other item removes
                                    // the category.
                                    if (which == 0) {
                                        // rename
                                        handle.sendEmptyMessage(HANDLE_SHOW_RENAME_CATEGORY_DIALOG);
                                    } else {
                                        // remove item
                                        handle.sendEmptyMessage(HANDLE_DELETE_CATEGORY);
                                    }
                                }
                            }).create();
            break;
        }

        case ADD_CATEGORY_MOVING_DIALOG: {
            inputCategoryNameView = inflater.inflate(
                    R.layout.jrd_launcher_edit_category_name_dialog, null);
            final EditText mCategoryNameView = (EditText) inputCategoryNameView
                    .findViewById(R.id.category_dialog_name_edit);

            // Starts empty so a new category is never offered a previous name.
            mCategoryNameView.setText("");
            dialog = new AlertDialog.Builder(this)
                    .setView(inputCategoryNameView)
                    .setPositiveButton(android.R.string.ok,
                            new AlertDialog.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {

                                    Editable categoryName = mCategoryNameView
                                            .getText();
                                    mStrNewCategoryname = categoryName
                                            .toString();
                                    handle.sendEmptyMessage(HANDLE_MOVE_AP_TO_NEW_CATEGORY);
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                }
                            }).create();
            break;
        }
        case ADD_CATEGORY_FROM_MENU_DIALOG: {
            inputCategoryNameView = inflater.inflate(
                    R.layout.jrd_launcher_edit_category_name_dialog, null);
            final EditText aCategoryNameView = (EditText) inputCategoryNameView
                    .findViewById(R.id.category_dialog_name_edit);

            aCategoryNameView.setText("");
            dialog = new AlertDialog.Builder(this)
                    .setView(inputCategoryNameView)
                    .setPositiveButton(android.R.string.ok,
                            new AlertDialog.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {

                                    Editable categoryName = aCategoryNameView
                                            .getText();
                                    mStrNewCategoryname = categoryName
                                            .toString();
                                    handle.sendEmptyMessage(Handle_ADD_CATEGORY_FROM_MENU);
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                }
                            }).create();
            break;
        }
        case OTHER_CATEGORY_AP_DIALOG: {
            mapOfOtherView = (LinearLayout) inflater.inflate(
                    R.layout.jrd_other_category_ap_dialog, null);
            mapOfOtherList = (ListView) mapOfOtherView
                    .findViewById(R.id.other_category_ap_list);
            // The picker offers the apps of entry 0 at the time the dialog is built;
            // onPrepareDialog swaps in a new adapter on later showings.
            ArrayList<ApplicationInfo> temp = mCategoryDataList.get(0).appInfoList;

            mAppInfoAdapter = new AppInfoAdapter(this, temp);
            mapOfOtherList.setAdapter(mAppInfoAdapter);

            String mOCTitle = mContext.getResources().getString(
                    R.string.jrd_other_category_dialog_title,
                    mStrNewCategoryname);

            dialog = new AlertDialog.Builder(this)
                    .setTitle(mOCTitle)
                    .setView(mapOfOtherView)
                    .setPositiveButton(android.R.string.ok,
                            new AlertDialog.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    handle.sendEmptyMessage(HANDLE_AP_CHOOSED_FOR_NEW_CATEGORY);
                                }
                            })
                    .setNegativeButton(android.R.string.cancel,
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                }
                            }).create();
            break;
        }
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        // Builds the dialog's views now, so that each case finds the name field of its own dialog.
        dialog.create();
        switch (id) {
        case RANAME_CATEGORY_DIALOG:
            EditText et1 = (EditText) dialog
                    .findViewById(R.id.category_dialog_name_edit);
            // Prefills the current name, fully selected so typing replaces it.
            et1.setText(mSelectedCategoryName);
            et1.selectAll();
            break;
        case CATEGORY_CHOICE_DIALOG:
            dialog.setTitle(mMovingAPName);
            mCategoryChoiceListView = (ListView) mCategoryChoiceView
                    .findViewById(R.id.category_choice_listview);

            // Reloaded so categories added since the last showing appear.
            mCateogryChoiceData = mJrdCategoryModel.getCategoryChoiceData();
            mMyBaseAdapter = new CategoryChoiceAdapter(this,
                    mCateogryChoiceData, 0);
            mCategoryChoiceListView.setAdapter(mMyBaseAdapter);
            break;
        case CATEGORY_BAR_CHOICE_DIALOG:
            // Replaces the builder's fixed title with the selected category's name.
            dialog.setTitle(mSelectedCategoryName);
            break;
        case ADD_CATEGORY_MOVING_DIALOG: {
            EditText mCategoryNameView = (EditText) dialog
                    .findViewById(R.id.category_dialog_name_edit);
            // The cached dialog would otherwise still show the last name typed.
            mCategoryNameView.setText("");
            break;
        }
        case ADD_CATEGORY_FROM_MENU_DIALOG: {

            EditText aCategoryNameView = (EditText) dialog
                    .findViewById(R.id.category_dialog_name_edit);
            aCategoryNameView.setText("");
            break;
        }
        case OTHER_CATEGORY_AP_DIALOG: {
            String mOCTitle = mContext.getResources().getString(
                    R.string.jrd_other_category_dialog_title,
                    mStrNewCategoryname);
            // Updated because the cached dialog's title still names the category from its first
            // showing.
            dialog.setTitle(mOCTitle);

            mapOfOtherList = (ListView) mapOfOtherView
                    .findViewById(R.id.other_category_ap_list);
            ArrayList<ApplicationInfo> temp = mCategoryDataList.get(0).appInfoList;

            mAppInfoAdapter = new AppInfoAdapter(this, temp);
            mapOfOtherList.setAdapter(mAppInfoAdapter);
            break;
        }
        default:
            break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The two items sit in separate groups, with ids Menu.FIRST and Menu.FIRST + 1.
        menu.add(MENU_ADD_CATEGORY_GROUP, MENU_ADD_CATEGORY, 0,
                R.string.jrd_launcher_add_category_menu);
        menu.add(MENU_DONE_GROUP, MENU_DONE, 0,
                R.string.jrd_launcher_add_category_done);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case MENU_ADD_CATEGORY: {
            showDialog(ADD_CATEGORY_FROM_MENU_DIALOG);
            break;
        }
        case MENU_DONE: {
            Log.i(TAG, "onOptionsItemSeleted(),menu done");
            setResult(RESULT_OK);
            finish();
            break;
        }
        }
        // Both items are handled above, and the superclass result is still returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu opens. At or above the limit, the add item is disabled and a
        // toast states the limit.
        if (mJrdCategoryModel.getCategoryCount() >= mDefCategoryNumber) {
            String text = getResources().getString(
                    R.string.jrd_category_cannot_add_txt,
                    String.valueOf(mDefCategoryNumber));
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
            menu.findItem(MENU_ADD_CATEGORY).setEnabled(false);
        } else {
            menu.findItem(MENU_ADD_CATEGORY).setEnabled(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Same layout order as prepareView (entries 1 and up, then entry 0), but existing views are
     * reused where possible instead of always rebuilt.
     */
    void refreshLayout() {
        int size = mCategoryDataList.size();
        if (size > 0) {
            container.removeAllViews();
            for (int index = 1; index < size; index++) {

                JrdCategoryData cin = mCategoryDataList.get(index);

                // A view can have only one parent and addView throws if it already has one. So a
                // view that is detached after clearing is reused with updated name and list, and
                // one still attached elsewhere is replaced.
                if ((cin.mEditHost != null) && (cin.newlyAdd == false)) {
                    if (cin.mEditHost.getParent() == null) {
                        cin.mEditHost.setCategoryName(cin.categoryName);

                        // set list data
                        cin.mEditHost.setListData(cin.appInfoList);
                        container.addView(mCategoryDataList.get(index).mEditHost,
                                ViewGroup.LayoutParams.MATCH_PARENT, cin.mEditHost
                                        .getViewHeight());
                    } else {
                        mCategoryDataList.get(index).mEditHost = new JrdCategoryEditView(
                                mContext, cin.appInfoList, cin.categoryName,
                                cin.categoryId, null);
                        mCategoryDataList.get(index).mEditHost
                                .setDialogCallBack(mJrdDialogCallBack);
                        container.addView(mCategoryDataList.get(index).mEditHost,
                                ViewGroup.LayoutParams.MATCH_PARENT, cin.mEditHost
                                        .getViewHeight());
                    }

                } else {
                    // Entries with no view, or marked newlyAdd by addNewCategory, get a new view.
                    // The flag is reset so the next refresh reuses it.
                    mCategoryDataList.get(index).mEditHost = new JrdCategoryEditView(
                            mContext, cin.appInfoList, cin.categoryName,
                            cin.categoryId, null);
                    mCategoryDataList.get(index).newlyAdd = false;
                    mCategoryDataList.get(index).mEditHost
                            .setDialogCallBack(mJrdDialogCallBack);
                    container.addView(mCategoryDataList.get(index).mEditHost,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            cin.mEditHost.getViewHeight());
                }
            }

            // Entry 0 is handled last so it ends up at the bottom, using the same reuse-or-rebuild
            // choice.
            JrdCategoryData mOther = mCategoryDataList.get(0);

            if (mOther.mEditHost == null) {

                mCategoryDataList.get(0).mEditHost = new JrdCategoryEditView(
                        mContext, mOther.appInfoList, mOther.categoryName,
                        mOther.categoryId, null);
                mOther.mEditHost.setDialogCallBack(mJrdDialogCallBack);
                container.addView(mCategoryDataList.get(0).mEditHost,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        mOther.mEditHost.getViewHeight());
            } else {
                if (mOther.mEditHost.getParent() == null) {

                    mOther.mEditHost.setCategoryName(mOther.categoryName);
                    mOther.mEditHost.setListData(mOther.appInfoList);

                    container.addView(mCategoryDataList.get(0).mEditHost,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            mOther.mEditHost.getViewHeight());
                } else {
                    mCategoryDataList.get(0).mEditHost = new JrdCategoryEditView(
                            mContext, mOther.appInfoList, mOther.categoryName,
                            mOther.categoryId, null);
                    mOther.mEditHost.setDialogCallBack(mJrdDialogCallBack);
                    container.addView(mCategoryDataList.get(0).mEditHost,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            mOther.mEditHost.getViewHeight());
                }
            }
        }

    }

    public void deleteCategory(int dcategoryId, String dcategoryName) {

        // Only a result of 0 or more reloads and redraws; a negative result leaves the screen
        // unchanged. A nonzero result also shows a toast naming the deleted category.
        int result = mJrdCategoryModel.deleteCategory(dcategoryId, dcategoryName);

        if (result >= 0) {
            mCategoryDataList = mJrdCategoryModel.getCategoryData();
            refreshLayout();

            if (result != 0) {
                String toastText = getResources().getString(
                        R.string.jrd_delete_category_toast_txt, dcategoryName);
                Toast.makeText(this, toastText, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns -2 for a null or empty name, -3 when the name exactly equals an existing one
     * (including entry 0, and case-sensitive, so "Games" and "games" can coexist), -1 when the
     * model fails, and otherwise the model's new id.
     */
    public int addNewCategory(String ncategoryName) {
        if ((ncategoryName == null) || ("".equals(ncategoryName))) {
            Toast.makeText(mContext,
                    R.string.jrd_category_name_can_not_empty,
                    Toast.LENGTH_LONG).show();
            return -2;
        }
        int mSize = mCategoryDataList.size();
        for (int i = 0; i < mSize; i++) {
            if (ncategoryName.equals(mCategoryDataList.get(i).categoryName)) {
                Toast.makeText(mContext, R.string.jrd_add_same_category_fail_txt, Toast.LENGTH_SHORT).show();
                return -3;
            }
        }
        int id = mJrdCategoryModel.addNewCategory(ncategoryName);
        if (id == -1) {
            Toast.makeText(mContext, R.string.jrd_add_category_fail_txt, Toast.LENGTH_SHORT).show();
            return id;
        }
        // Reloads so the new entry is present. Nothing is redrawn here: the move path redraws
        // through moveApToNewCategory, and the menu path through moveApFromOtherToNewCategory.
        mCategoryDataList = mJrdCategoryModel.getCategoryData();
        int size = mCategoryDataList.size();
        for (int i = 1; i < size; i++) {
            if (id == mCategoryDataList.get(i).categoryId) {
                mCategoryDataList.get(i).mEditHost = new JrdCategoryEditView(
                        mContext, new ArrayList<ApplicationInfo>(),
                        mCategoryDataList.get(i).categoryName, id, null);
                // Marks the entry so refreshLayout builds and attaches a view for it.
                mCategoryDataList.get(i).newlyAdd = true;
                mCategoryDataList.get(i).mEditHost
                        .setDialogCallBack(mJrdDialogCallBack);
            }
        }
        return id;
    }

    public void moveApToNewCategory(JrdMovingAPData mvdata) {
        int new_categoryId = mvdata.new_categoryId;

        Log.i("devuser", "old id:" + mvdata.old_categoryId + "  new id:" + mvdata.new_categoryId);
        // A -1 target comes from the add-new entry, whose click sets it and posts
        // HANDLE_CATEGORY_CHOOSED. The move stops here until the add-category dialog supplies a
        // real id.
        if (new_categoryId == -1) {
            return;
        }

        int old_categoryId = mvdata.old_categoryId;
        if (new_categoryId == old_categoryId) {
            return;
        }
        ApplicationInfo mvApinfo = mvdata.mAPInfo;
        // The model takes lists, so the single app is wrapped. It is added to the target before
        // being removed from the source, then the screen is rebuilt and finally the app's stored
        // category id is updated.
        ArrayList<ApplicationInfo> aplist = new ArrayList<ApplicationInfo>();
        aplist.add(mvApinfo);
        Log.i(TAG, "1,mvApinfo:" + mvApinfo);
        mJrdCategoryModel.addAP(aplist, new_categoryId);
        mJrdCategoryModel.deleteAp(aplist, old_categoryId);

        mCategoryDataList = mJrdCategoryModel.getCategoryData();
        refreshLayout();
        Log.i(TAG, "2,mvApinfo:" + mvApinfo);
        mJrdCategoryModel.updateAPCategoryIdInDatabase(mvApinfo, new_categoryId);
    }

    public boolean renameCategory(int rcategoryId, String newCategoryName) {

        // Checks run in order: empty name, then a name already used by any category (renaming to
        // the current name therefore gets the same-name toast), then the model rename. Returns
        // true only after the list is reloaded and redrawn.
        if ((newCategoryName == null) || ("".equals(newCategoryName))) {
            Toast.makeText(mContext,
                    R.string.jrd_category_name_can_not_empty,
                    Toast.LENGTH_LONG).show();
            return false;
        }
        int size = mCategoryDataList.size();
        for (int i = 0; i < size; i++) {
            if (newCategoryName.equals(mCategoryDataList.get(i).categoryName)) {
                Toast.makeText(mContext,
                        R.string.jrd_rename_category_same_name_fail_txt,
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (!mJrdCategoryModel.renameCatgegory(rcategoryId,
                newCategoryName)) {
            Toast.makeText(mContext,
                    R.string.jrd_rename_category_fail_txt, Toast.LENGTH_SHORT)
                    .show();
            return false;
        }
        mCategoryDataList = mJrdCategoryModel.getCategoryData();
        refreshLayout();
        return true;
    }

    public void moveApFromOtherToNewCategory(
            ArrayList<ApplicationInfo> mApList, int nCategoryId) {

        // Null or empty still reloads and redraws, so a category just created from the menu
        // appears with no apps.
        if ((mApList == null) || (mApList.size() == 0)) {
            mCategoryDataList = mJrdCategoryModel.getCategoryData();
            refreshLayout();
            return;
        }

        // Apps are added to the new category, then removed from category id 0, before the layout
        // is rebuilt.
        mJrdCategoryModel.addAP(mApList, nCategoryId);
        mJrdCategoryModel.deleteAp(mApList, 0);

        mCategoryDataList = mJrdCategoryModel.getCategoryData();
        refreshLayout();

        // Each moved app's stored category id is written after the screen has been rebuilt.
        for (int i = 0; i < mApList.size(); i++) {
            Log.i(TAG, "mApList,index:" + i + ", ap name:" + mApList.get(i).title);
            mJrdCategoryModel.updateAPCategoryIdInDatabase(mApList.get(i),
                    nCategoryId);
        }

    }

    public ArrayList<ApplicationInfo> getSelectedApfromOther() {
        // Returns the live list that the picker's buttons clear and refill, not a copy.
        return mSelectedApFromOtherList;
    }

    private ArrayList<ApplicationInfo> mSelectedApFromOtherList = new ArrayList<ApplicationInfo>();

	/**
	 * Handed to every category view; the views call these methods to start a move or a
	 * rename/remove.
	 */
	JrdDialogCallBack mJrdDialogCallBack = new JrdDialogCallBack() {
		@Override
        public void showCategoryChoiceDialog(JrdMovingAPData mvApData) {
    		// Stored before showMyDialog, which builds the dialog title and choices from these
    		// fields.
    		mMovingAPData = mvApData;
            mMovingAPName = mContext.getString(
                    R.string.jrd_launcher_name_ap_move_to_category,
                    mMovingAPData.apName);
            mCateogryChoiceData = mJrdCategoryModel.getCategoryChoiceData();

            categoryNameStr = new String[mCateogryChoiceData.size()];
            for (int i = 0 ; i < mCateogryChoiceData.size(); i++) {
                categoryNameStr[i] = mCateogryChoiceData.get(i).categoryName;
                // Matched by name, so mMVAPCatId ends at the last choice whose name equals the
                // app's current category.
                if (mMovingAPData.old_categoryName.equals(categoryNameStr[i])) {
                    mMVAPCatId = i;
                }
            }

            showMyDialog(CATEGORY_CHOICE_DIALOG);
        }

		@Override
        public void showCategoryBarChoiceDialog(int id, String categoryName) {
            mSelectedCategoryId = id;
            mSelectedCategoryName = categoryName;
            // Title and contents come from these two fields when onPrepareDialog runs.
            showDialog(CATEGORY_BAR_CHOICE_DIALOG);
        }

		@Override
        public void showEditCategoryNameDialog() {
        }

    };

    AdapterView.OnItemClickListener choiceDialogListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            JrdCategoryNameId cin = mCateogryChoiceData.get(position);
            ImageView iv = (ImageView) view.findViewById(R.id.radio);
            iv.setImageDrawable(getResources().getDrawable(R.drawable.jrd_btn_radio_on));
            if (cin.categoryId == -1) {
                handle.sendEmptyMessage(HANDLE_SHOW_ADD_CATEGORY_DIALOG_WHEN_MOVE);
            } else {
                mMovingAPData.new_categoryId = cin.categoryId;
                handle.sendEmptyMessage(HANDLE_CATEGORY_CHOOSED);
            }
        }
    };

    /**
     * Builds a new dialog on every call, unlike showDialog's cached ones, so its item arrays match
     * the current data. Only the picker and the category choice dialog are handled.
     */
    public void showMyDialog(int id) {
        switch (id) {
            case OTHER_CATEGORY_AP_DIALOG: {
                String mTitle = mContext.getResources().getString(
                        R.string.jrd_other_category_dialog_title,
                        mStrNewCategoryname);

                ArrayList<ApplicationInfo> temp = mCategoryDataList.get(0).appInfoList;

                // The arrays are sized from entry 0's list, so the picker's "which" indexes temp
                // directly.
                final int size = temp.size();
                OtherApNameArr = new String[size];
                mCheckedItems = new int[size];

                for (int i = 0; i < size; i++) {
                    OtherApNameArr[i] = temp.get(i).title;
                    mCheckedItems[i] = 0;
                }

                // A null checked array starts every item unchecked, matching the zeros set above.
                mAppInOtherChoiceDialog = new AlertDialog.Builder(this).setTitle(mTitle)
                        .setMultiChoiceItems(OtherApNameArr, null,
                                new DialogInterface.OnMultiChoiceClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which,
                                            boolean isChecked) {
                                        if (isChecked) {
                                            mCheckedItems[which] = 1;
                                        } else {
                                            mCheckedItems[which] = 0;
                                        }
                                    }
                                }
                        )
                        .setNegativeButton(R.string.jrd_alert_dialog_cancel,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Cancel still posts the message with an empty list, so
                                        // the handler redraws and the new category shows with no
                                        // apps.
                                        mSelectedApFromOtherList.clear();
                                        handle.sendEmptyMessage(HANDLE_AP_CHOOSED_FOR_NEW_CATEGORY);
                                    }
                                })
                        .setPositiveButton(R.string.jrd_alert_dialog_ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        mSelectedApFromOtherList.clear();

                                        // Example: with three apps and items 0 and 2 ticked,
                                        // mCheckedItems is [1,0,1] and the list receives temp[0]
                                        // and temp[2].
                                        for (int j = 0; j < size; j++) {
                                            if (mCheckedItems[j] == 1) {
                                                mSelectedApFromOtherList.add(temp.get(j));
                                            }
                                        }
                                        handle.sendEmptyMessage(HANDLE_AP_CHOOSED_FOR_NEW_CATEGORY);
                                    }
                                })
                        .create();

                mAppInOtherChoiceDialog.show();

                break;
            }
            case CATEGORY_CHOICE_DIALOG: {
                mCatChoiceDialog = new AlertDialog.Builder(this)
                        .setTitle(mMovingAPName)
                        .setSingleChoiceItems(categoryNameStr, mMVAPCatId, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                int choosedId = mCateogryChoiceData.get(which).categoryId;
                                // The add-new entry opens the name dialog; any other id becomes
                                // the move target.
                                if (choosedId == -1) {
                                    handle.sendEmptyMessage(HANDLE_SHOW_ADD_CATEGORY_DIALOG_WHEN_MOVE);
                                } else {
                                    mMovingAPData.new_categoryId = choosedId;
                                    handle.sendEmptyMessage(HANDLE_CATEGORY_CHOOSED);
                                }
                                // Dismisses right after posting, so the handler's later
                                // dismissMyDialog finds null.
                                dismissMyDialog(CATEGORY_CHOICE_DIALOG);
                            }
                        }
                )
                .setNegativeButton(R.string.jrd_alert_dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {}
                })
                .create();
                mCatChoiceDialog.show();
                break;
            }
            default:
            break;
        }

    }

    /**
     * Clearing the reference makes a second dismiss for the same id do nothing.
     */
    public void dismissMyDialog(int id) {
        switch (id) {
        case OTHER_CATEGORY_AP_DIALOG:
            if (mAppInOtherChoiceDialog != null) {
                mAppInOtherChoiceDialog.dismiss();
                mAppInOtherChoiceDialog = null;
            }
            break;
        case CATEGORY_CHOICE_DIALOG:
            if (mCatChoiceDialog != null) {
                mCatChoiceDialog.dismiss();
                mCatChoiceDialog = null;
            }
            break;
        default:
            break;
        }

    }

    /**
     * Checkbox list adapter used by the cached OTHER_CATEGORY_AP_DIALOG. It copies the app list so
     * its positions stay fixed while the model's lists are replaced.
     */
    class AppInfoAdapter extends BaseAdapter {
        ArrayList<ApplicationInfo> mLocalApplist;
        int[] intemStatus;
        Context mContext;
        ArrayList<ApplicationInfo> mChoosedApList;
        Drawable mChecked;
        Drawable mUnChecked;

        AppInfoAdapter(Context context, ArrayList<ApplicationInfo> applist) {
            Log.i("devuser", "AppInfoAdapter()");
            mContext = context;
            mLocalApplist = new ArrayList<ApplicationInfo>(applist);
            intemStatus = new int[mLocalApplist.size()];

            mChecked = mContext.getResources().getDrawable(R.drawable.jrd_btn_check_on);
            mUnChecked = mContext.getResources().getDrawable(R.drawable.jrd_btn_check_off);

        }

        public int getCount() {
            return mLocalApplist.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Collects apps whose status is 1. Example: statuses [0,1,1] return the second and third
         * apps.
         */
        public ArrayList<ApplicationInfo> getChoosedData() {
            ArrayList<ApplicationInfo> mChoosedApList = new ArrayList<ApplicationInfo>();
            for (int i = 0; i < intemStatus.length; i++) {
                if (intemStatus[i] == 1) {
                    mChoosedApList.add(mLocalApplist.get(i));
                }
            }
            return mChoosedApList;
        }

        /**
         * Recycled rows are rebound on each call. The checkbox image is set from intemStatus and
         * the click listener is replaced with one for the current position, so a reused row never
         * shows another row's state.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                Log.i(TAG, "convertView is null--position:" + position);
                convertView = LayoutInflater.from(mContext).inflate(R.layout.jrd_other_category_dialog_item, null);
            }
            convertView.setBackgroundColor(Color.WHITE);
            TextView mAPName = (TextView) convertView.findViewById(R.id.app_name);
            ImageView mCheckbox = (ImageView) convertView.findViewById(R.id.check_box);
            ApplicationInfo mApInfo = mLocalApplist.get(position);
            mAPName.setText(mApInfo.title);
            mAPName.setTextColor(Color.BLACK);
            final int mPosition = position;
            if (intemStatus[position] == 0) {

                mCheckbox.setImageDrawable(mUnChecked);

            } else {


                mCheckbox.setImageDrawable(mChecked);

            }

            mCheckbox.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ImageView m = (ImageView) v;
                            // Toggles the position's status between 0 and 1 and swaps the image to
                            // match.
                            if (intemStatus[mPosition] == 0) {
                                Log.i("checkbox", "checkbox is clicked:true to false: ");
                                intemStatus[mPosition] = 1;
                                m.setImageDrawable(mChecked);
                            } else {
                                Log.i("checkbox", "checkbox is clicked: false to true::");
                                intemStatus[mPosition] = 0;
                                m.setImageDrawable(mUnChecked);
                            }
                        }
                    }
            );

            return convertView;
        }

    }

    /**
     * Radio-style list adapter for the category choice dialog built by onCreateDialog. The radio
     * shows on only at mDefChoice, which onCreateDialog and onPrepareDialog set to 0.
     */
    public class CategoryChoiceAdapter extends ArrayAdapter<JrdCategoryNameId> {
    	ArrayList<JrdCategoryNameId> mLocalList;
    	LayoutInflater mInflater;
    	Context adpterContext;
        int mDefChoice;
        int mSelectPostion;
        Drawable mRadioOn;
        Drawable mRadioOff;

    	public CategoryChoiceAdapter(Context context,
    			ArrayList<JrdCategoryNameId> data, int defaultChoice) {
    		super(context,0, data);
    		// A copy of the data is used by the click handler, while getItem reads the list given
    		// to the superclass.
    		mLocalList = new ArrayList<JrdCategoryNameId>(data);
    		mInflater = LayoutInflater.from(context);
            mDefChoice = defaultChoice;
            mRadioOn= context.getResources().getDrawable(R.drawable.jrd_btn_radio_on);
            mRadioOff  = context.getResources().getDrawable(R.drawable.jrd_btn_radio_off);
    	}

    	@Override
    	public View getView(final int position, View convertView, ViewGroup parent) {
    		JrdCategoryNameId info = getItem(position);
    		if (convertView == null) {
    			convertView = mInflater.inflate(
    					R.layout.jrd_launcher_category_item, parent, false);
    		}

    		TextView tv = (TextView) convertView.findViewById(R.id.name);
            ImageView radio = (ImageView) convertView.findViewById(R.id.radio);
            if (position == mDefChoice) {
                radio.setImageDrawable(mRadioOn);
            } else {
                radio.setImageDrawable(mRadioOff);
            }
    		tv.setText(info.categoryName);
            tv.setTextColor(Color.BLACK);
            convertView.setBackgroundColor(Color.WHITE);

            final int fPosition = position;
    		convertView.setOnClickListener
    		(new View.OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				// For the add-new entry (id -1), the add dialog message is posted first. Then
    				// -1 is stored as the target and HANDLE_CATEGORY_CHOOSED follows, so
    				// moveApToNewCategory stops at its -1 check.
    				JrdCategoryNameId mJrdCategoryNameId = mLocalList.get(fPosition);
    				if (mJrdCategoryNameId.categoryId == -1) {
    					handle.sendEmptyMessage(HANDLE_SHOW_ADD_CATEGORY_DIALOG_WHEN_MOVE);
    				}

    				ImageView iv = (ImageView)v.findViewById(R.id.radio);
    				iv.setImageDrawable(mRadioOn);
                    mSelectPostion = fPosition;
                    mMovingAPData.new_categoryId = mJrdCategoryNameId.categoryId;
                    handle.sendEmptyMessage(HANDLE_CATEGORY_CHOOSED);
    			}
    		});
    		return convertView;
    	}


        /**
         * Position of the last clicked row; 0 before any click.
         */
        public int getSelectedPostion() {
            return mSelectPostion;
        }
    }
}
