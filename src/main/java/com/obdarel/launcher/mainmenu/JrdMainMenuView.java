/*
 * All-apps screen that lists apps grouped by category, with one JrdCategoryView per category
 * stacked in a container. Category data comes from JrdCategoryModel into View_Data. Add, remove,
 * move and install calls first change the model in memory, rebuild the layout only while the
 * screen is visible, and then write the change to the database. setApps passes the full app list
 * to the model on a worker thread and posts a message back to the Handler to redraw. zoom and
 * onAnimationEnd drive visibility through mZoom, which isVisible and isOpaque read.
 */
package com.obdarel.launcher.mainmenu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.obdarel.launcher.AllAppsView;
import com.obdarel.launcher.ApplicationInfo;
import com.obdarel.launcher.DragController;
import com.obdarel.launcher.DragSource;
import com.obdarel.launcher.Launcher;
import com.obdarel.launcher.R;

import java.util.ArrayList;

public class JrdMainMenuView extends RelativeLayout implements AllAppsView, View.OnKeyListener, DragSource{
    private String TAG = "JrdMainMenuView";
    private boolean DEBUG = true;
    private Launcher mLauncher;
    Context context;
    LinearLayout container;
    PackageManager mPM;
    /**
     * Entry 0 is laid out last and the rest in list order; refreshLayout stores each category's
     * view in the entry's host field.
     */
    ArrayList<JrdCategoryData> View_Data = new ArrayList<JrdCategoryData>();
    ArrayList<ApplicationInfo> mAddedlist = new ArrayList<ApplicationInfo>();
    private DragController mDragController;
    private JrdCategoryModel mJrdCategoryModel;
    /**
     * 0 means hidden and 1 fully shown; values in between last only until onAnimationEnd snaps
     * them.
     */
    private float mZoom;
    private boolean mEditable = false;
    private boolean SORT_FALG = false;
    /**
     * Both constants are 1, so the FILL_VIEW_DATA message sent by CategoryThread is handled by the
     * SORTED_APPS case.
     */
    private static final int SORTED_APPS = 1;
    private static final int FILL_VIEW_DATA = 1;
    public JrdMainMenuView(Context context) {
        super(context);
    }
    public JrdMainMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JrdMainMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);    
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A missing resource is only logged, which leaves container or the model unset.
        try{
            context = getContext();
            mJrdCategoryModel = JrdCategoryModel.getCategoryModel(context);
            container = (LinearLayout) findViewById(R.id.container);
        }
        catch (Resources.NotFoundException e) {
            Log.e(TAG,"Can't find necessary layout elements for MainMenuView");
        }
        context = getContext();
        setOnKeyListener(this);
    }
    
    public void fillViewData(){
        if(DEBUG)  Log.d("refreshLayout","fillViewData");
        refreshLayout();
    }
    
    /**
     * Rebuilds the container from View_Data. All children are removed, then entries 1 to n-1 are
     * added in order and entry 0 last. A category view is reused only if it has no parent after
     * the clear; one still attached elsewhere is replaced by a new view, since a view can have
     * just one parent. Each view is added at full width and its computed height. An empty
     * View_Data leaves the container untouched.
     */
    protected synchronized void refreshLayout(){
            int size = View_Data.size();
            if(size > 0){
                container.removeAllViews();
                for(int index = 1; index < size; index++){
                    JrdCategoryData cin = View_Data.get(index);
                    if(cin.host == null){
                        // cin is the same object as View_Data.get(index), so cin.host below refers
                        // to the new view.
                        View_Data.get(index).host = new JrdCategoryView(context, cin.appInfoList,cin.categoryName,mLauncher);
                        View_Data.get(index).host.setDragController(mDragController);
                        container.addView(cin.host, ViewGroup.LayoutParams.MATCH_PARENT,cin.host.getViewHeight());
                    }
                    else{
                        if(cin.host.getParent() == null){
                            cin.host.setCategoryName(cin.categoryName);
                            cin.host.setListData(cin.appInfoList);
                            container.addView(cin.host, ViewGroup.LayoutParams.MATCH_PARENT ,cin.host.getViewHeight());
                        }
                        else{
                            View_Data.get(index).host = new JrdCategoryView(context, cin.appInfoList,cin.categoryName,mLauncher);
                            View_Data.get(index).host.setDragController(mDragController);
                            container.addView(cin.host, ViewGroup.LayoutParams.MATCH_PARENT,cin.host.getViewHeight());
                        }
                    }
                }
                // Entry 0 always gets a fresh name and list data before it is placed at the
                // bottom.
                JrdCategoryData mOther = View_Data.get(0);
                if(mOther.host == null){
                    mOther.host = new JrdCategoryView(context, mOther.appInfoList,mOther.categoryName,mLauncher);
                    mOther.host.setDragController(mDragController);
                    mOther.host.setCategoryName(mOther.categoryName);
                    mOther.host.setListData(mOther.appInfoList);
                }
                else{
                    mOther.host.setCategoryName(mOther.categoryName);
                    mOther.host.setListData(mOther.appInfoList);
                }
                if(mOther.host.getParent() == null){
                    mOther.host.setListData(mOther.appInfoList);
                    container.addView(mOther.host,ViewGroup.LayoutParams.MATCH_PARENT ,mOther.host.getViewHeight());
                }
                else{
                    mOther.host = new JrdCategoryView(context, mOther.appInfoList,mOther.categoryName,mLauncher);
                    mOther.host.setDragController(mDragController);
                    mOther.host.setCategoryName(mOther.categoryName);
                    mOther.host.setListData(mOther.appInfoList);
                    container.addView(mOther.host,ViewGroup.LayoutParams.MATCH_PARENT,mOther.host.getViewHeight());
                }
                
            }
    }

    public void removeChildViews(){
        container.removeAllViews();
    }
    
    public ArrayList<JrdCategoryNameId> getCategoryChoiceData() {
        return mJrdCategoryModel.getCategoryChoiceData();
    }

    public void startMovingAP(int originalCategoryId, int dataPos,ApplicationInfo apinfo) {
        
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Gaining focus passes it on to the category container.
        if (gainFocus) {
            container.requestFocus();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // While hidden, keys are not consumed and go on to other handlers.
        if (!isVisible()) {
            return false;
        }

        boolean handled;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back closes the all-apps screen with animation and consumes the key.
                mLauncher.closeAllApps(true);
                handled = true;
                break;
            default:
                handled = false;
                break;
            }
        return handled;
    }
    
    public static class HomeButton extends ImageButton {
        public HomeButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public View focusSearch(int direction) {
            // Only an upward focus search can leave this button; every other direction returns
            // null, so focus stays.
            return (direction == FOCUS_UP) ? super.focusSearch(direction) : null;
        }
    }


    /**
     * New apps go into category 0 in memory, the layout refreshes only if visible, and each app is
     * then written to the database under category 0. mAddedlist is cleared and refilled on each
     * call, so it holds only the latest batch.
     */
    public void addApps(ArrayList<ApplicationInfo> list) {
        mAddedlist.clear();
        mAddedlist.addAll(list);
        mJrdCategoryModel.addAP(mAddedlist,0);
        View_Data = mJrdCategoryModel.getCategoryData();
        if(isVisible()){
              refreshLayout();
        }
        for(int i = 0; i < mAddedlist.size(); i++){
            mJrdCategoryModel.addAppToDatabase(mAddedlist.get(i),0);
        }
    }

    public void dumpState() {
        
    }

    /**
     * Thresholds avoid exact float comparisons: a zoom of 0.0005 counts as hidden and 0.9995 as
     * not opaque.
     */
    public boolean isVisible() {
        return mZoom > 0.001f;
    }

    public boolean isOpaque() {
        return mZoom > 0.999f;
    }

    /**
     * Each app is looked up for its current category and deleted from it in memory. An app not
     * found (id -1) is logged and still passed to deleteAp with -1. Database rows are removed only
     * after the refresh, in a second pass over the same copied list.
     */
    public void removeApps(ArrayList<ApplicationInfo> list) {
        int size;
        int tempId;
        ArrayList<ApplicationInfo> temp = new ArrayList<ApplicationInfo>();
        temp.addAll(list);
        size = temp.size();
        for(int i = 0; i < size; i++){
            ApplicationInfo tempAP = new ApplicationInfo(temp.get(i));
            tempId = mJrdCategoryModel.getAPCategoryId(tempAP);
            if(tempId == -1)
                if(DEBUG) Log.e(TAG,"removeApps(), not find the app to remove");
            ArrayList<ApplicationInfo> dlist = new ArrayList<ApplicationInfo>();
            dlist.add(tempAP);
            mJrdCategoryModel.deleteAp(dlist, tempId);
        }
        
        if(DEBUG) Log.d(TAG,"revomewApps()---remove--size:"+size);
        View_Data = mJrdCategoryModel.getCategoryData();
        if(isVisible()) {
            refreshLayout();
        }
        for(int j = 0; j < size; j++){
            ApplicationInfo tempAP = new ApplicationInfo(temp.get(j));
            mJrdCategoryModel.removeAppFromDatabase(tempAP);
        }
    }

    /**
     * Returns at once; each call starts its own thread to load the apps into the model.
     */
    public synchronized void setApps(ArrayList<ApplicationInfo> list) {
        Log.w("refreshLayout", "setApps()");
        CategoryThread mCategoryThread = new CategoryThread(list);
        mCategoryThread.start();
        
    }
    
    public class CategoryThread extends Thread {
        ArrayList<ApplicationInfo> mAppList;
        CategoryThread(ArrayList<ApplicationInfo> applist){
            mAppList = applist;
        }
        @Override
        public void run() {
            // The model update runs on this worker thread; the view refresh happens only once the
            // message reaches the Handler.
            mJrdCategoryModel.setAllApps(mAppList);
            SORT_FALG = true;
            handle.sendEmptyMessage(FILL_VIEW_DATA);    
        }      
    }
    
    
    /**
     * Created without a Looper argument, so handleMessage runs on the thread that constructed this
     * view.
     */
    Handler handle = new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch(msg.what){
                case SORTED_APPS:
                    // Refreshes only when the launcher's main menu type is 1; otherwise the data
                    // is reloaded on the next visible zoom.
                    if(mLauncher.getMainMenuType() == 1){
                        fillViewData();
                    }
                    break;
            }
           
        }
    };
    public void setLauncher(Launcher launcher) {
        mLauncher = launcher;        
    }
    
    public void surrender() {
        
    }

    public void updateApps(ArrayList<ApplicationInfo> list) {
        ArrayList<ApplicationInfo> updateList = new ArrayList<ApplicationInfo>();
        updateList.addAll(list);
        int size = updateList.size();
        int tempId;
        for(int i = 0; i < size; i++){
            tempId = mJrdCategoryModel.getAPCategoryId(updateList.get(i));
        }
    }

    /**
     * A visible zoom brings this view to the front, reloads View_Data from the model and rebuilds
     * the layout before fading in. Without animation, onAnimationEnd runs at once and snaps mZoom
     * to 0 or 1.
     */
    public void zoom(float zoom, boolean animate) {
        mZoom = zoom;
        if (isVisible()) {
            getParent().bringChildToFront(this);
            setVisibility(View.VISIBLE);
            View_Data = mJrdCategoryModel.getCategoryData();
            refreshLayout();
            if (animate) {
                startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.all_apps_2d_fade_in));
            } else {
                onAnimationEnd();
            }
        } else {
            if (animate) {
                startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.all_apps_2d_fade_out));
            } else {
                onAnimationEnd();
            }
        }
    }
    
    @Override
    protected void onAnimationEnd() {
        if (!isVisible()) {
            setVisibility(View.GONE);
            mZoom = 0f;
        } else {
            mZoom = 1f;
        }
    }

    public boolean isEditable() {
        return mEditable;
    }
    
    @Override
    public void setDragController(DragController dragger) {
        mDragController = dragger;
    }
    
    @Override
    public void onDropCompleted(View target, boolean success) {
        
    }

    /**
     * Moves apps from category 0 into nCategoryId: they are added to the target and deleted from 0
     * in memory, the layout refreshes if visible, and then each app's category id is updated in
     * the database. A null or empty list does nothing.
     */
    public void moveNewlyAddApps(ArrayList<ApplicationInfo> mNewlyAdd, int nCategoryId) {
        if(mNewlyAdd == null || mNewlyAdd.size() <=0 ){
            return;
        }else{
            mJrdCategoryModel.addAP(mNewlyAdd, nCategoryId);
            mJrdCategoryModel.deleteAp(mNewlyAdd, 0);
            
            View_Data = mJrdCategoryModel.getCategoryData();
            if(isVisible()) {
                refreshLayout();
            }

            for(int i = 0; i < mNewlyAdd.size(); i++){
                mJrdCategoryModel.updateAPCategoryIdInDatabase(mNewlyAdd.get(i), nCategoryId);
            }
        }
    }
    
    /**
     * Looks up each app's saved category. A known id puts the app back in that category in memory
     * only. An unknown one (-1) places it in category 0 and writes 0 to the database. The one-item
     * list is reused for each app, and the layout refreshes once at the end if visible.
     */
    public void addNewlyInstalledAPWhenBoot(ArrayList<ApplicationInfo> mNewlyInstalled){
        ArrayList<ApplicationInfo> add = new ArrayList<ApplicationInfo>();   
        ArrayList<ApplicationInfo> list = new ArrayList<ApplicationInfo>();  
        list.addAll(mNewlyInstalled);
        for(ApplicationInfo mInstalledAP:list){
            int id = -1;
            id = mJrdCategoryModel.getAPCategoryId(mInstalledAP);
            add.clear();
            add.add(mInstalledAP);
            if(id == -1){
                mJrdCategoryModel.addAP(add, 0);
                mJrdCategoryModel.updateAPCategoryIdInDatabase(mInstalledAP, 0);
            }else{
                mJrdCategoryModel.addAP(add, id);
            }
        }
        View_Data = mJrdCategoryModel.getCategoryData();
        if(isVisible()) {
            refreshLayout();
        }
    }
    
    /**
     * The category comes from the model by the first app's component name. If none is found,
     * category 3 is used when the reloaded View_Data contains it, and 0 otherwise; for example, no
     * saved id and no category 3 gives 0. All entries are added to that category, and the database
     * update is made for the first entry.
     */
    public void installSTK(ArrayList<ApplicationInfo> mSTKApInfo){
        int id = -1;
        ArrayList<ApplicationInfo> mSTK = new ArrayList<ApplicationInfo>();
        mSTK.addAll(mSTKApInfo);
        id = mJrdCategoryModel.getSTKCategoryID(mSTK.get(0).componentName);
        if(id == -1){
            View_Data = mJrdCategoryModel.getCategoryData();
            for (JrdCategoryData mTempData:View_Data){
                if (mTempData.categoryId == 3) {
                    id = 3;
                    break;
                }
            }
            if (id == -1) {
                id = 0;
            }
        }
        mJrdCategoryModel.addAP(mSTK, id);
        mJrdCategoryModel.updateAPCategoryIdInDatabase(mSTK.get(0), id);
        if(isVisible()) {
            refreshLayout();
        }
    }
    
}
