/*
 * Shows one app category as a header bar with its name and app count above a grid of app icons.
 * The view is built in code: the constructor inflates a layout and then calls onFinishInflate by
 * hand to wire the child views. Tapping a grid item launches the app through the Launcher. A long
 * press starts a copy drag through the DragController and closes the all-apps screen.
 * getViewHeight derives a fixed height from the app count so the parent can add the view at that
 * size, and setListData or setCategoryName refresh the shown data later.
 */
package com.obdarel.launcher.mainmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdarel.launcher.ApplicationInfo;
import com.obdarel.launcher.DragController;
import com.obdarel.launcher.DragSource;
import com.obdarel.launcher.Launcher;
import com.obdarel.launcher.R;

import java.util.ArrayList;

public class JrdCategoryView extends LinearLayout implements DragSource{
    private String TAG = "JrdCategoryView";
    private RelativeLayout mCategorybar;
    private GridView gridView;
    private TextView mCategoryName;
    private TextView mCategoryNum;
    private ArrayList<ApplicationInfo> mAppList;
    private AppsAdapter adpter;
    private Context mContext;
    boolean editable = false;
    private View host;
    private String strCategoryName;
    private LayoutInflater inflater;
    private String mAppNumStr; 
    int mAppNumInt;
    int choosedCategoryId = 0;
    private int height;
    JrdDialogCallBack mDialogCallBack;
    Launcher mLauncher;
    DragController mDragController;
    
    /**
     * The caller's list is not copied: this view and the adapter hold the same list object.
     */
    public JrdCategoryView(Context context, ArrayList<ApplicationInfo> data,String categoryName,Launcher launcher) {
        super(context);
        mContext = context;
        mLauncher=launcher;
        mAppList = data;
        adpter = new AppsAdapter(context, mAppList);
        setOrientation(LinearLayout.VERTICAL);
        strCategoryName = categoryName;
        inflater = LayoutInflater.from(context);
        // Inflated with no parent and then added as the only child, so the layout root's own
        // layout attributes are not applied.
        host = inflater.inflate(R.layout.jrd_launcher_category_view, null);
        addView(host);
        // Called directly because nothing inflates this view from XML; it must follow addView so
        // the lookups can reach the inflated children.
        onFinishInflate();
    }
    
    /**
     * Assumes four columns: rows = ceil(size/4) and height = rows*88 + 31, while an empty list
     * gives 31 alone. For 9 apps, 9/4 = 2 with remainder 1, so there are 3 rows and the height is
     * 3*88+31 = 295.
     */
    protected void Measure(){
        int size = mAppList.size();
        int h;
        int rowNum = size / 4;
        if ((size % 4) != 0) {
            rowNum = rowNum+1;
        }
        if(size == 0){
            h = 31;
        }else {
            h = rowNum*88+31;
        }
        height = h;
    }
    
    /**
     * Recomputes from the current list on each call, so it reflects the latest setListData.
     */
    public int getViewHeight() {
        Measure();
        return height;
    }
    
    @Override
    protected void onFinishInflate(){
        super.onFinishInflate();
        mCategorybar = (RelativeLayout) host.findViewById(R.id.category_bar);
        // Searches from this view, which also reaches the inflated host because the host is its
        // only child.
        mCategoryName = (TextView)findViewById(R.id.category_name);
        mCategoryNum = (TextView)findViewById(R.id.category_number);
        mCategoryName.setTextColor(Color.WHITE);
        mCategoryNum.setTextColor(Color.WHITE);
        mCategoryName.setText(strCategoryName);
        // A null list shows a count of zero here.
        if(mAppList == null)
           mAppNumInt = 0;
        else
           mAppNumInt = mAppList.size(); 
        // The count is passed as text into a string resource that takes one argument.
        mAppNumStr = mContext.getResources().getString(R.string.jrd_launcher_num_ap_of_category,String.valueOf(mAppNumInt));
        mCategoryNum.setText(mAppNumStr);
        mCategorybar.setClickable(false);
        gridView = (GridView)host.findViewById(R.id.app_grid);
        gridView.setAdapter(adpter);
        gridView.setOnItemClickListener(gridItemClickListener);
        gridView.setOnItemLongClickListener(mItemLongClick);
    }
    
    AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // The adapter holds ApplicationInfo items, so the cast holds; the app's intent is
            // started with no tag.
            ApplicationInfo app = (ApplicationInfo) parent.getItemAtPosition(position);
            mLauncher.startActivitySafely(app.intent, null);
        }
    };
    
    AdapterView.OnItemLongClickListener mItemLongClick = new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
            ApplicationInfo mApInfo = (ApplicationInfo) parent.getItemAtPosition(position);
            // setDragController must have run before any long press. The app info travels as the
            // drag payload with this view as the source, and onDropCompleted below does nothing,
            // so the drag leaves this category's list unchanged.
            mDragController.startDrag(v, JrdCategoryView.this, mApInfo, DragController.DRAG_ACTION_COPY);
            if(mLauncher != null){
                mLauncher.closeAllApps(true);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    };
    
    /**
     * A fresh adapter replaces the old one instead of updating it, and the count text is rebuilt.
     * The view's height is not reapplied here, so callers read getViewHeight when they add the
     * view.
     */
    public void setListData(ArrayList<ApplicationInfo> aplist){
        mAppList = aplist ;
        adpter = new AppsAdapter(mContext, mAppList);
        gridView.setAdapter(adpter);
        int apNum = mAppList.size();
        mAppNumStr = mContext.getResources().getString(R.string.jrd_launcher_num_ap_of_category,String.valueOf(apNum));
        mCategoryNum.setText(mAppNumStr);
    }
    
    public void setCategoryName(String name){
        strCategoryName = name;
        mCategoryName.setText(strCategoryName); 
    }
    
    public boolean isEditable(){
        return editable;
    }
    
    public void setDialogCallBack(JrdDialogCallBack dilogCallBack){
        Log.e("callback","set DialogcallBack");
        mDialogCallBack = dilogCallBack;
    }
    
    /**
     * Each cell is a TextView from application_boxed with the app icon drawn above its title.
     */
    public class AppsAdapter extends ArrayAdapter<ApplicationInfo> {
        private final LayoutInflater mInflater;
   
        public AppsAdapter(Context context, ArrayList<ApplicationInfo> apps) {
            super(context, 0, apps);
            mInflater = LayoutInflater.from(context);
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ApplicationInfo info = getItem(position);
            // Recycled cells are reused; the cast needs the layout root to be a TextView.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.application_boxed, parent, false);
            }
            final TextView textView = (TextView) convertView;
            // With density set to none, the bitmap is drawn at its pixel size without density
            // scaling. This changes the app's own bitmap object.
            info.iconBitmap.setDensity(Bitmap.DENSITY_NONE);
            textView.setCompoundDrawablesWithIntrinsicBounds(null,
                    new BitmapDrawable(info.iconBitmap), null, null);
            textView.setText(info.title);
            return convertView;
        }
    }

    @Override
    public void onDropCompleted(View target, boolean success) {
        
    }

    /**
     * Kept for the long-press handler; JrdMainMenuView sets it right after creating each category
     * view.
     */
    @Override
    public void setDragController(DragController dragger) {
        mDragController = dragger; 
    }
}
