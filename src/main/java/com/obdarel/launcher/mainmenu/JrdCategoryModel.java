/*
 * Keeps the launcher main menu's app categories in memory and mirrors them in two content-provider
 * tables. One table holds category rows (my_id, name, rename). The other holds PCC rows that map a
 * package/class pair to a category_id. setAllApps reloads both tables, puts each app into its
 * mapped category in title order, and hands every unmapped app to the category at index 0, which
 * is the one with the lowest my_id. The edit methods change the in-memory list and then call the
 * database helpers to persist the change. One shared instance comes from getCategoryModel, and the
 * static mCategoryId counter supplies ids for new categories.
 */
package com.obdarel.launcher.mainmenu;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.util.Log;

import com.obdarel.launcher.ApplicationInfo;
import com.obdarel.launcher.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

/**
 * It is registered as a BroadcastReceiver, but onReceive is empty, so all work happens through
 * direct calls on the shared instance.
 */
public class JrdCategoryModel extends BroadcastReceiver {
    private static final String TAG = "Launcher.CategoryModel";
    /**
     * Ids 0 to 4 are the built-in categories; getCategoryNameTranslate gives them localized names
     * from string resources, while any other id shows its stored name.
     */
    private final int DOWNLOADED_CATEGORY_ID = 0;
    private final int COMMUNICATION_CATEGORY_ID = 1;
    private final int MULTIMEDIA_CATEGORY_ID = 2;
    private final int TOOLS_CATEGORY_ID = 3;
    private final int GAMES_CATEGORY_ID = 4;

    private Context mContext;
    private ArrayList<String> mLabelSet;
    private ArrayList<JrdCategoryData> mCategoryDataList;
    private PackageManager mPM;
    private static JrdCategoryModel mCategoryModel;
    /**
     * Holds the largest category id seen. loadDefaultCategory resets it to 10 and raises it to the
     * largest my_id it loads, and allocateNewCategoryId increments it. For example, if ids 0 to 4
     * and 12 are loaded, the counter is 12 and the next new category gets 13. The starting value
     * 100 applies only until categories are first loaded.
     */
    public static int mCategoryId = 100;

    /**
     * The collator uses the default locale, so both comparators order names by locale rules rather
     * than by raw character codes.
     */
    private static final Collator sCollator = Collator.getInstance();
    public static final String CATEGORY_OTHER ="Other";

    public static final Comparator<JrdCategoryNameId> CATEGORY_NAME_COMPARATOR
            = new Comparator<JrdCategoryNameId>() {
        public final int compare(JrdCategoryNameId a, JrdCategoryNameId b) {
            return sCollator.compare(a.categoryName.toString(), b.categoryName.toString());
        }
    };

    /**
     * Every category's appInfoList is kept sorted by this comparator, which is what lets
     * binarySearch return valid insertion points.
     */
    public static final Comparator<ApplicationInfo> AP_COMPONENT_COMPARATOR
            = new Comparator<ApplicationInfo>() {
        public final int compare(ApplicationInfo a, ApplicationInfo b) {
            return sCollator.compare(a.title, b.title);
        }
    };

    /**
     * Holds one entry per PCC row, with only CategoryId and componentName filled in;
     * loadDefaultPcc refills it.
     */
    private ArrayList<ApplicationInfo> mPCCMap;
    private ArrayList<ApplicationInfo> mNewlyAdd;

    private JrdCategoryModel(Context ctx){
        mContext = ctx;
        mLabelSet = new ArrayList<String>();
        mCategoryDataList = new ArrayList<JrdCategoryData>();
        mPCCMap = new ArrayList<ApplicationInfo>();
        mNewlyAdd = new ArrayList<ApplicationInfo>();
        mPM = ctx.getPackageManager();
    }

    /**
     * The instance is created lazily and synchronized, and it keeps the context from the first
     * call; contexts passed on later calls are ignored.
     */
    public static synchronized JrdCategoryModel getCategoryModel(Context context) {
        if (mCategoryModel == null) {
            mCategoryModel = new JrdCategoryModel(context);
        }
        return mCategoryModel;
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers change the model
     * itself.
     */
    public ArrayList<JrdCategoryData> getCategoryData() {
        return mCategoryDataList;
    }

    public ArrayList<ApplicationInfo> getPccList() {
        return mPCCMap;
    }

    public int getCategoryCount() {
        return mCategoryDataList.size();
    }

    /**
     * This list is reused on every call, so a list returned earlier is cleared and rebuilt by the
     * next call.
     */
    ArrayList<JrdCategoryNameId> listForChoiceDialog = new ArrayList<JrdCategoryNameId>();

    /**
     * Inserts the categories from index 1 onward in name order, then appends the index-0 category
     * with its id forced to 0, then a "new item" entry with id -1. There must be at least one
     * category, because get(0) throws on an empty list. For example, [Downloaded(0), Tools(3),
     * Games(4)] gives [Games, Tools, Downloaded, new] under English collation.
     */
    public ArrayList<JrdCategoryNameId> getCategoryChoiceData() {
        JrdCategoryNameId newC;
        listForChoiceDialog.clear();
        int size = mCategoryDataList.size();
        for (int i = 1; i < size; i++) {
            JrdCategoryData tempSrc = mCategoryDataList.get(i);
            JrdCategoryNameId temp = new JrdCategoryNameId();
            temp.categoryId = tempSrc.categoryId;
            temp.categoryName = tempSrc.categoryName;
            // When the name is absent, binarySearch returns -(insertion point)-1; for example, -3
            // becomes index 2. When an equal name exists, the new entry goes in at the match's
            // index, next to it.
            int index = Collections.binarySearch(listForChoiceDialog, temp, CATEGORY_NAME_COMPARATOR);
            if (index < 0) {
                index = -index - 1;
            }
            listForChoiceDialog.add(index, temp);
        }
        JrdCategoryNameId other = new JrdCategoryNameId();

        other.categoryId = 0;
        other.categoryName = mCategoryDataList.get(0).categoryName;

        newC = new JrdCategoryNameId();
        newC.categoryId = -1;
        newC.categoryName = mContext.getResources().getString(R.string.new_item);
        listForChoiceDialog.add(other);
        listForChoiceDialog.add(newC);
        return listForChoiceDialog;
    }

    /**
     * A null cursor leaves mPCCMap with its previous contents. The column order in the projection
     * matches the getInt(0), getString(1) and getString(2) reads below.
     */
    private void loadDefaultPcc() {
        Cursor mPccCursor;
        ComponentName mComponentName;
        String[] mPccProjection = {"category_id", "ap_package_name", "ap_class_name"};
        mPccCursor = mContext.getContentResolver().query(JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI,
                mPccProjection, null, null, null);
        if (mPccCursor != null) {
            mPCCMap.clear();
            Log.i(TAG, "loadDefaultPcc, size:" + mPccCursor.getCount());
            // Moving to position -1 puts the cursor before the first row, so moveToNext visits
            // every row, including the first.
            for (mPccCursor.moveToPosition(-1); mPccCursor.moveToNext(); ) {
                ApplicationInfo mApplicationInfo = new ApplicationInfo();
                mApplicationInfo.CategoryId = mPccCursor.getInt(0);
                mComponentName = new ComponentName(mPccCursor.getString(1),
                        mPccCursor.getString(2));
                mApplicationInfo.componentName = mComponentName;
                mPCCMap.add(mApplicationInfo);
            }
            mPccCursor.close();
        }
    }

    /**
     * The list is cleared first; it stays empty when the cursor is null or has no rows.
     */
    private void loadDefaultCategory() {
        Cursor mCatCursor;
        mCategoryDataList.clear();
        mCategoryId = 10;
        String[] mCatProjection = {"my_id", "name", "rename"};
        // The argument binds as the text 'null', not SQL NULL. Rows whose name is that text are
        // excluded, and rows with a real NULL name are excluded too, because a comparison with
        // NULL is not true.
        String mCatSelection = "name != ?";
        String[] mCatSelectionArg = new String[]{"null"};
        // Sorting by ascending my_id puts the smallest id at index 0, which the other methods use
        // as the fallback category.
        String mCatSortOrder = mCatProjection[0] + " asc";
        mCatCursor = mContext.getContentResolver().query(JrdCategoryProvider.CategoryAPProvider.CATEGORY_CONTENT_URI,
                mCatProjection, mCatSelection,mCatSelectionArg, mCatSortOrder);
        if (mCatCursor != null && mCatCursor.getCount() == 0) {
            mCatCursor.close();
        } else if (mCatCursor != null) {
            // The first row is handled outside the loop; an empty cursor was closed above.
            mCatCursor.moveToFirst();
            int mId = mCatCursor.getInt(0);
            String mName = getCategoryNameTranslate(mId);
            int mRename = mCatCursor.getInt(2);
            // Ids 0 to 4 use the translated resource name unless rename is above 500.
            // updateCategoryNameInDatabase writes 1000, so a renamed built-in category keeps its
            // stored name. For example, id 3 with rename 0 shows the tools resource string, and
            // after a rename it shows the stored name.
            if (mName == null || mRename > 500) {
                mName = mCatCursor.getString(1);
            }
            Log.i("idle", "rename"+mRename+",name:"+mName);
            JrdCategoryData mJrdCategoryIDName = new JrdCategoryData(mId, mName);
            mCategoryDataList.add(mJrdCategoryIDName);
            if (mCategoryId < mJrdCategoryIDName.categoryId) {
                mCategoryId = mJrdCategoryIDName.categoryId;
            }
            for (; mCatCursor.moveToNext(); ) {
                mId = mCatCursor.getInt(0);
                mName = getCategoryNameTranslate(mId);
                mRename = mCatCursor.getInt(2);
                if (mName == null || mRename > 500) {
                    mName = mCatCursor.getString(1);
                }
                JrdCategoryData mNextCategoryData = new JrdCategoryData(mId, mName);
                mCategoryDataList.add(mNextCategoryData);
                if (mCategoryId < mNextCategoryData.categoryId) {
                    mCategoryId = mNextCategoryData.categoryId;
                }
            }
            mCatCursor.close();
        }
    }

    /**
     * For each app, finds the first PCC entry with an equal componentName and inserts the app in
     * title order into every category that has that id. Once all PCC entries are used up, the
     * outer loop stops, and the remaining apps are added to the index-0 category through addAps.
     * If no categories loaded, the unmapped apps are dropped and an empty list is returned.
     */
    public synchronized ArrayList<JrdCategoryData> setAllApps(ArrayList<ApplicationInfo> mAppList) {
        Log.d(TAG, "setAllApps,mAppList.size:" + mAppList.size());
        loadDefaultCategory();
        loadDefaultPcc();

        // These copies let matched entries be removed without changing mPCCMap or the caller's
        // list; each PCC entry matches at most one app.
        ArrayList<ApplicationInfo> tempPccMap = new ArrayList<ApplicationInfo>();
        tempPccMap.addAll(mPCCMap);
        ArrayList<ApplicationInfo> tempApList = new ArrayList<ApplicationInfo>();
        tempApList.addAll(mAppList);
        for (int i = 0; i < mAppList.size(); i++) {
            ApplicationInfo tempApInfo = mAppList.get(i);
            if (tempPccMap.size() == 0) {
                break;
            }
            for (ApplicationInfo mAI : tempPccMap) {
                if (mAI.componentName.equals(tempApInfo.componentName)) {
                    for (int j = 0; j < mCategoryDataList.size(); j++) {
                        if (mAI.CategoryId == mCategoryDataList.get(j).categoryId) {
                            int index = Collections.binarySearch(mCategoryDataList.get(j).appInfoList, tempApInfo,
                                    AP_COMPONENT_COMPARATOR);
                            if (index < 0) {
                                index = -index - 1;
                            }
                            mCategoryDataList.get(j).appInfoList.add(index, tempApInfo);
                        }
                    }
                    // The break right after removing from tempPccMap ends the for-each before its
                    // iterator advances again, which avoids a ConcurrentModificationException.
                    tempPccMap.remove(mAI);
                    tempApList.remove(tempApInfo);
                    break;
                }
            }
        }
        if (mCategoryDataList.size() > 0) {
            mCategoryDataList.get(0).addAps(tempApList);
        }
        return mCategoryDataList;
    }

    public void sortCategory() {
        JrdCategoryData other = mCategoryDataList.get(0);
        mCategoryDataList.remove(0);
        mCategoryDataList.add(0, other);
    }

    /**
     * Inserts each app sorted by AP_COMPONENT_COMPARATOR into the category with this id; an unknown id
     * adds nothing. The source is copied first because callers may pass a category's own
     * appInfoList.
     */
    public void addAP(ArrayList<ApplicationInfo> apinfoList, int categoryId) {
        if (apinfoList == null) {
            return;
        }
        ArrayList<ApplicationInfo> mApInfoList = new ArrayList<ApplicationInfo>();
        mApInfoList.addAll(apinfoList);
        int size = mCategoryDataList.size();
        for (int i = 0; i < size; i++) {
            if (categoryId == mCategoryDataList.get(i).categoryId) {
                for (int j = 0; j < mApInfoList.size(); j++) {
                    int index = Collections.binarySearch(mCategoryDataList.get(i).appInfoList, mApInfoList.get(j),
                            AP_COMPONENT_COMPARATOR);
                    if (index < 0) {
                        index = -index - 1;
                    }
                    mCategoryDataList.get(i).appInfoList.add(index, mApInfoList.get(j));
                }
                // Only the first category with a matching id receives the apps.
                break;
            }
        }
    }

    /**
     * Returns early on a null or empty list or when the id is -1. For each app in the copy, it
     * removes the first entry in the category whose package and class names both match. A category
     * therefore loses only as many duplicates as the list contains.
     */
    public void deleteAp(ArrayList<ApplicationInfo> mdelList, int dcategoryId) {
        if (mdelList == null || mdelList.size() == 0
                || dcategoryId == -1) {
            return;
        }
        ArrayList<ApplicationInfo> mDelList = new ArrayList<ApplicationInfo>();
        mDelList.addAll(mdelList);
        int size = mCategoryDataList.size();
        for (int i = 0; i < size; i++) {
            if (mCategoryDataList.get(i).categoryId == dcategoryId) {
                ArrayList<ApplicationInfo> appInfoList = mCategoryDataList.get(i).appInfoList;
                for (int j = 0; j < mDelList.size(); j++) {
                    ArrayList<ApplicationInfo> temp = mCategoryDataList.get(i).appInfoList;
                    for (int k = 0; k < temp.size(); k++) {
                        if (temp.get(k).componentName.getClassName().equals(mDelList.get(j).componentName
                                .getClassName())
                                && temp.get(k).componentName.getPackageName().equals(mDelList.get(j).componentName
                                .getPackageName())) {
                            mCategoryDataList.get(i).appInfoList.remove(k);
                            // Breaking right after remove(k) avoids using indexes that shifted
                            // when the entry was removed.
                            break;
                        }
                    }
                }
                break;
            }
        }
    }



    /**
     * Renames the first category with a matching id and persists the name with rename=1000. It
     * returns false and writes nothing when the id is not found.
     */
    public boolean renameCatgegory(int categoryId, String categoryName) {
        boolean result = false;
        int size = mCategoryDataList.size();
        for (int i = 0; i < size; i++) {
            if (mCategoryDataList.get(i).categoryId == categoryId) {
                mCategoryDataList.get(i).categoryName = categoryName;
                sortCategory();

                updateCategoryNameInDatabase(categoryId, categoryName);

                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Moves the category's apps into the id-0 category in title order, then removes the category
     * from the list and the database. It returns -1 when the id is not found, 0 when the category
     * had no apps and 1 otherwise. For example, deleting id 3 with two apps returns 1.
     */
    public int deleteCategory(int categoryId, String categoryName) {
        int result = -1;
        int size = mCategoryDataList.size();
        for (int i = 0; i < size; i++) {
            if (mCategoryDataList.get(i).categoryId == categoryId) {
                JrdCategoryData category = mCategoryDataList.get(i);
                addAP(category.appInfoList, 0);
                int mAPSize = category.appInfoList.size();
                result = (mAPSize == 0) ? 0 : 1;
                mCategoryDataList.remove(i);
                // This also sets the category's PCC rows to category 0, so the database matches
                // the in-memory move.
                removeCategoryInDatabase(categoryName, categoryId);
                break;
            }
        }
        if (result == -1) {
            Log.w(TAG, "delete category fail:" + categoryName);
        }
        return result;
    }

    /**
     * Returns -1 when any category already has exactly this name (the check is case-sensitive);
     * otherwise it increments the counter, so a counter of 12 yields 13.
     */
    private int allocateNewCategoryId(String name) {
        int mAllocateId = -1;
        for (JrdCategoryData mJrdCategoryIDName : mCategoryDataList) {
            if (mJrdCategoryIDName.categoryName.equals(name)) {
                mAllocateId = -1;
                return mAllocateId;
            }
        }
        mCategoryId++;
        mAllocateId = mCategoryId;
        return mAllocateId;
    }

    //return -1 means this app doesn't belong to any categories.
    public int getAPCategoryId(ApplicationInfo apInfo) {
        int categoryId = -1;
        loadDefaultPcc();
        String pkName = apInfo.componentName.getPackageName();
        String clName = apInfo.componentName.getClassName();
        nextCategory: for (JrdCategoryData mTempCatData : mCategoryDataList) {
            ApplicationInfo mTempApInfo;
            Iterator<ApplicationInfo> iterator = mTempCatData.appInfoList.iterator();
            do {
                if (!iterator.hasNext())
                    continue nextCategory;
                mTempApInfo = iterator.next();
            } while (!mTempApInfo.componentName.getPackageName().equals(pkName)
                    || !mTempApInfo.componentName.getClassName().equals(clName));
            categoryId = mTempCatData.categoryId;
            return categoryId;
        }
        return categoryId;
    }

    /**
     * Reads category_id from the first PCC row that matches the package and class. It returns -1
     * when the cursor is null or has no rows.
     */
    public int getSTKCategoryID(ComponentName mSTKCN) {
        int id;
        String[] mCatProjection = {"category_id"};
        Cursor mCatCursor;
        String mCatSelection;
        String pkName = mSTKCN.getPackageName();
        String clName = mSTKCN.getClassName();
        mCatSelection = "ap_package_name = ? AND ap_class_name = ?";
        String[] whereArgs = {pkName, clName};
        mCatCursor = mContext.getContentResolver()
                .query(JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI, mCatProjection, mCatSelection, whereArgs, null);
        if (mCatCursor == null ||
                mCatCursor.getCount() == 0) {
            id = -1;
            if (mCatCursor != null) {
                mCatCursor.close();
            }
        } else {
            mCatCursor.moveToFirst();
            id = mCatCursor.getInt(0);
            mCatCursor.close();
        }
        return id;
    }

    /**
     * On a duplicate name it returns -1 and changes nothing; otherwise it appends the category at
     * the end and inserts its database row.
     */
    public int addNewCategory(String name) {
        int id = -1;
        id = allocateNewCategoryId(name);
        if (-1 != id) {
            JrdCategoryData mJrdCategoryData = new JrdCategoryData(id, name);
            int size = mCategoryDataList.size();
            mCategoryDataList.add(size, mJrdCategoryData);
            addCategoryToDatabase(name, id);
        }
        return id;
    }

    public void updateApInfoData() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    /*
     * database operation
     */
    public void addCategoryToDatabase(String name, int categoryId) {
        long time = System.currentTimeMillis();
        ContentValues cv = new ContentValues();
        cv.put("my_id", categoryId);
        cv.put("name", name);
        cv.put("used", 1);
        cv.put("created_date", time);
        cv.put("modified_date", time);

        mContext.getContentResolver().insert(JrdCategoryProvider.CategoryAPProvider.CATEGORY_CONTENT_URI, cv);
    }

    public void removeCategoryInDatabase(String name, int categoryId) {
        String where = "my_id = ?";
        String[] args = new String[] {Integer.toString(categoryId)};
        mContext.getContentResolver().delete(JrdCategoryProvider.CategoryAPProvider.CATEGORY_CONTENT_URI,
                where, args);
        String wherePcc = "category_id = " + categoryId;
        ContentValues cv =  new ContentValues();
        cv.put("category_id", 0);
        mContext.getContentResolver().update(JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI, cv, wherePcc, null);
    }

    /**
     * Setting rename to 1000 clears the 500 threshold in loadDefaultCategory, so the stored name
     * replaces the translated one for ids 0 to 4.
     */
    public void updateCategoryNameInDatabase(int categoryId, String ncategoryName) {
        String where = "my_id = "
                + String.valueOf(categoryId);
        long time = System.currentTimeMillis();
        ContentValues cv = new ContentValues();
        cv.put("name", ncategoryName);
        cv.put("modified_date", time);
        cv.put("rename", 1000);
        mContext.getContentResolver().update(JrdCategoryProvider.CategoryAPProvider.CATEGORY_CONTENT_URI, cv, where, null);
    }

    /**
     * Updates the component's PCC rows and inserts a new row only when no row was updated. Only
     * the componentName of the copy is read.
     */
    public void updateAPCategoryIdInDatabase(ApplicationInfo apInfo, int nCategoryId) {
        ApplicationInfo ap = new ApplicationInfo(apInfo);
        Log.i(TAG, "apInfo:" + apInfo);
        String pkName = ap.componentName.getPackageName();
        String clName = ap.componentName.getClassName();

        String where = "ap_package_name = ? AND ap_class_name = ?";
        String[] whereArgs = {pkName, clName};
        ContentValues cv = new ContentValues();
        cv.put("category_id", nCategoryId);

        int rowsUpdated = mContext.getContentResolver().update(
                JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI, cv, where, whereArgs);

        if (rowsUpdated == 0) {
            Log.d(TAG, "add new app to database");
            ContentValues cvAdd = new ContentValues();
            cvAdd.put("ap_package_name", pkName);
            cvAdd.put("ap_class_name", clName);
            cvAdd.put("category_id", nCategoryId);
            mContext.getContentResolver().insert(JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI, cvAdd);
        }
    }

    /**
     * Returns the category_id of the first matching PCC row. It returns -1 when there is no match,
     * when the cursor is null, or when reading the row throws.
     */
    public int applicationCategoryInDatabase(ApplicationInfo apInfo) {
        ApplicationInfo ap = new ApplicationInfo(apInfo);
        Log.i(TAG, "apInfo:" + apInfo);
        int id = -1;
        String pkName = ap.componentName.getPackageName();
        String clName = ap.componentName.getClassName();
        String where = "ap_package_name = ? AND ap_class_name = ?";
        String[] whereArgs = {pkName, clName};
        String[] projections = {"category_id"};
        Cursor mCatCursor = mContext.getContentResolver()
                .query(JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI, projections,
                        where, whereArgs, null);

        if(mCatCursor != null && mCatCursor.getCount() > 0){
            try {
                mCatCursor.moveToFirst();
                id = mCatCursor.getInt(0);
                mCatCursor.close();
            } catch (Exception e) {
                e.printStackTrace();
                mCatCursor.close();
            }
        } else if (mCatCursor != null) {
            mCatCursor.close();
        }
        return id;
    }

    /**
     * If any PCC row exists for the component, it delegates to updateAPCategoryIdInDatabase;
     * otherwise it inserts the row directly. A null projection requests all columns, but only the
     * row count is used.
     */
    public void addAppToDatabase(ApplicationInfo item, int categoryId) {
        ContentValues cv = new ContentValues();
        ApplicationInfo temp= new ApplicationInfo(item);
        String PkName = temp.componentName.getPackageName();
        String ClName = temp.componentName.getClassName();
        String mCatSelection = "ap_package_name = ? AND ap_class_name= ?";
        String[] mCatSelectionArgs = {PkName, ClName};
        Log.d(TAG, "selection String:" + mCatSelection);
        Cursor mCatCursor = mContext.getContentResolver().query(
                JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI, null, mCatSelection, mCatSelectionArgs, null);
        if (mCatCursor.getCount() > 0) {
            updateAPCategoryIdInDatabase(temp, categoryId);
            mCatCursor.close();
        } else {
            mCatCursor.close();
            cv.put("ap_package_name", PkName);
            cv.put("ap_class_name", ClName);
            cv.put("category_id", categoryId);
            mContext.getContentResolver().insert(JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI, cv);
        }
    }

    /**
     * Deletes every PCC row for this component, so the next setAllApps finds no mapping for it and
     * places it in the index-0 category.
     */
    public void removeAppFromDatabase(ApplicationInfo item) {
        ApplicationInfo copy = new ApplicationInfo(item);
        String packageName = copy.componentName.getPackageName();
        String className = copy.componentName.getClassName();
        String where = "ap_package_name = ? AND ap_class_name = ?";
        String[] whereArgs = {packageName, className};
       mContext.getContentResolver().delete(
               JrdCategoryProvider.CategoryAPProvider.PCC_CONTENT_URI, where, whereArgs);
    }

    /**
     * Returns null for ids outside 0 to 4, and loadDefaultCategory treats null as a signal to use
     * the stored name.
     */
    public String getCategoryNameTranslate(int categoryId) {
        String mCategoryNameTranslate = null;
        switch (categoryId) {
            case DOWNLOADED_CATEGORY_ID:
                mCategoryNameTranslate = mContext.getResources().getString(R.string.downloaded_category_name_translate);
                break;
            case COMMUNICATION_CATEGORY_ID:
                mCategoryNameTranslate = mContext.getResources().getString(R.string.communication_category_name_translate);
                break;
            case MULTIMEDIA_CATEGORY_ID:
                mCategoryNameTranslate = mContext.getResources().getString(R.string.multiMedia_category_name_translate);
                break;
            case TOOLS_CATEGORY_ID:
                mCategoryNameTranslate = mContext.getResources().getString(R.string.tools_category_name_translate);
                break;
            case GAMES_CATEGORY_ID:
                mCategoryNameTranslate = mContext.getResources().getString(R.string.games_category_name_translate);
                break;
            default:
                mCategoryNameTranslate = null;
                break;
        }
        return mCategoryNameTranslate;
    }
}
