/*
 * Shows one category in edit mode as a header bar (name, app count, edit marker) above a grid of
 * that category's app icons. The constructor inflates the layout and calls onFinishInflate itself
 * to bind views, adapter and listeners. Tapping the bar or an app posts a message to the internal
 * handler, which forwards it to the dialog callback: the bar asks to edit the category, and an app
 * tap records the app and its source category in the shared moving-data object for a move dialog.
 * setDialogCallBack must be called before taps have any effect.
 */
package com.obdarel.launcher.mainmenu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdarel.launcher.ApplicationInfo;
import com.obdarel.launcher.Launcher;
import com.obdarel.launcher.R;
import com.obdarel.launcher.Utilities;

import java.util.ArrayList;

public class JrdCategoryEditView extends LinearLayout {
	String TAG = "JrdCategoryView";
	String Debug = "categoryview";
	TextView mCategoryNameView;
	Launcher mLauncher;
	int clickItemPosition = 0;
	ArrayList<ApplicationInfo> mAppList;
	ImageView categoryEditableView;
	AppsAdapter adpter;
    private JrdDialogCallBack mDialogCallBack;
	private Drawable barBackground;
	Context mContext;
	int mAppNumInt;
	String mAppNumStr;
	View mEditHost;
	GridView gridView;
	TextView mAppNumberView;
	RelativeLayout mCategoryBar;
	private final int SHOW_CATEGORY_DIALOG_ADD = 1;
	private final int SHOW_CATEGORY_CHOICE = 2;
	boolean editable = false;
	int choosedCategoryId = 0;
	String[] categoryNameStr = new String[] {};
	Drawable icon;
	private LayoutInflater inflater;
	private JrdMovingAPData movingdata;
	int categoryId;
	private int height;
	String strCategoryName;
	ArrayList<JrdCategoryData> choiceViewData;
	/**
	 * Taps are routed through the handler instead of calling the callback directly, so the dialog
	 * is shown from the handler's message loop.
	 */
	View.OnClickListener barClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			JrdCategoryEditView.this.handle
					.sendEmptyMessage(SHOW_CATEGORY_DIALOG_ADD);
		}
	};

	/**
	 * The single movingdata instance is overwritten on each tap, so the dialog always sees the
	 * most recently tapped app and this view's current id and name.
	 */
	AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			ApplicationInfo info = (ApplicationInfo) parent
					.getItemAtPosition(position);
			movingdata.old_categoryId = categoryId;
			movingdata.old_categoryName = strCategoryName;
			movingdata.mAPInfo = info;
			movingdata.apName = movingdata.mAPInfo.title;
			JrdCategoryEditView.this.handle
					.sendEmptyMessage(SHOW_CATEGORY_CHOICE);

		}

	};
	/**
	 * Messages arriving while no callback is set are silently dropped.
	 */
	Handler handle=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(mDialogCallBack!=null){
				switch (msg.what) {
				case SHOW_CATEGORY_DIALOG_ADD:
				    
					mDialogCallBack.showCategoryBarChoiceDialog(categoryId,strCategoryName);
					break;
				case SHOW_CATEGORY_CHOICE:
				    mDialogCallBack.showCategoryChoiceDialog(movingdata);
					break;
				default:
					break;
				}
					}
		}
	};
	/**
	 * Order matters: the app list, adapter and category name must be set before onFinishInflate
	 * runs, because it reads all three when binding the views.
	 */
	public JrdCategoryEditView(Context context,
			ArrayList<ApplicationInfo> data, String categoryName,
			int category_id, Launcher launcher) {
		super(context);
		mContext = context;
		this.mLauncher = launcher;
		choiceViewData = new ArrayList<JrdCategoryData>();
		movingdata = new JrdMovingAPData();
		categoryId = category_id;
		mAppList = data;
        adpter = new AppsAdapter(context, mAppList);
		this.setOrientation(LinearLayout.VERTICAL);
		icon = context.getResources().getDrawable(
				R.drawable.jrd_launcher_ap_icon2);
		strCategoryName = categoryName;
		inflater = LayoutInflater.from(context);
		mEditHost = inflater.inflate(
				R.layout.jrd_launcher_edit_category_view, null);
		// Called directly because the layout is inflated here by hand rather than by the
		// framework; the inflated tree is added as this view's only child afterwards.
		onFinishInflate();
	    this.addView(mEditHost);

	}

	/**
	 * Estimates the view's height assuming four apps per row, 88 per row and 31 for the header
	 * bar. Example: 9 apps give 9/4 = 2 rows plus 1 for the remainder, so 3*88+31 = 295; an empty
	 * list gives just 31.
	 */
	protected void Measure() {
		int cellHeight;
		int rowNum = mAppList.size() / 4;
		if (mAppList.size() % 4 != 0) {
			rowNum += 1;
		}
		if (mAppList.size() != 0) {
			cellHeight = rowNum * 88 + 31;
		} else {
			cellHeight = 31;
		}
		height = cellHeight;
	}

	/**
	 * Recomputes from the current list each call, so the result follows later setListData calls.
	 */
	public  int getViewHeight() {
		Measure();
		return height;
	}



	@Override
	protected void onFinishInflate() {
		mCategoryBar = (RelativeLayout) mEditHost
				.findViewById(R.id.category_edit_bar);
		mCategoryNameView = (TextView) mEditHost
				.findViewById(R.id.category_edit_name);
		mCategoryNameView.setText(strCategoryName);
		mAppNumberView = (TextView) mEditHost
				.findViewById(R.id.category_edit_number);
		// A null list is shown as a count of zero.
		if (mAppList == null)
			mAppNumInt = 0;
		else
			mAppNumInt = mAppList.size();
		mAppNumStr = mContext.getResources().getString(
				R.string.jrd_launcher_num_ap_of_category,
				String.valueOf(mAppNumInt));
		mAppNumberView.setText(mAppNumStr);
		categoryEditableView = (ImageView) mEditHost
				.findViewById(R.id.category_editable);

		barBackground = this.getResources().getDrawable(
				R.drawable.jrd_category_bar_editable_background);

		mCategoryBar.setBackgroundDrawable(barBackground);
		gridView = (GridView) mEditHost.findViewById(R.id.app_grid_edit);
		gridView.setAdapter(adpter);
		mCategoryNameView.setTextColor(Color.WHITE);
		mAppNumberView.setTextColor(Color.WHITE);
		 gridView.setBackgroundColor(Color.BLACK);
		 mEditHost.setBackgroundColor(Color.BLACK);
		 this.setBackgroundColor(Color.BLACK);
		setClickListener();
	}

	/**
	 * A new adapter is built instead of updating the old one, and the count label is refreshed to
	 * match; the list must not be null.
	 */
	public void setListData(ArrayList<ApplicationInfo> aplist) {
		mAppList = aplist;
		adpter = new AppsAdapter(mContext, mAppList);
		gridView.setAdapter(adpter);
		int apNum = mAppList.size();
		mAppNumStr = mContext.getResources().getString(
				R.string.jrd_launcher_num_ap_of_category,
				String.valueOf(apNum));
		mAppNumberView.setText(mAppNumStr);

	}

	/**
	 * Builds a name array parallel to the given list, index for index.
	 */
	public void setCategoryList(ArrayList<JrdCategoryData> list) {
		choiceViewData = list;
		categoryNameStr = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			categoryNameStr[i] = list.get(i).categoryName;
		}
	}

	public void setCategoryName(String name) {
		strCategoryName = name;
		mCategoryNameView.setText(strCategoryName);
	}

	/**
	 * Enables taps and disables long-presses on the grid. Category id 0 gets a non-clickable bar
	 * with its edit marker hidden, so its name cannot be edited, though its apps can still be
	 * tapped.
	 */
	public void setClickListener() {
		mCategoryBar.setClickable(true);
		gridView.setClickable(true);
		gridView.setOnItemClickListener(gridItemClickListener);
		mCategoryBar.setOnClickListener(barClickListener);
		gridView.setOnItemLongClickListener(null);
		gridView.setLongClickable(false);
		categoryEditableView.setVisibility(View.VISIBLE);
		if (categoryId == 0) {
			mCategoryBar.setClickable(false);
			mCategoryBar.setOnClickListener(null);
			categoryEditableView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * A null callback is logged but still stored, which makes later taps do nothing.
	 */
	public void setDialogCallBack(JrdDialogCallBack dilogCallBack) {
		if (dilogCallBack == null) {
			Log.d(TAG, "JrdDialogCallBack is null");
		}
		mDialogCallBack = dilogCallBack;
	}

	public  class AppsAdapter extends ArrayAdapter<ApplicationInfo> {
		private final LayoutInflater mInflater;
		Bitmap mEditIcon;

		public AppsAdapter(Context context, ArrayList<ApplicationInfo> apps) {
			super(context, 0, apps);
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ApplicationInfo info = getItem(position);
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.application_boxed, parent, false);
			}
			final TextView textView = (TextView) convertView;
			// The icon is copied into a mutable bitmap first, so the edit decoration is applied to
			// the copy and the app's own icon bitmap is left unchanged.
			mEditIcon = info.iconBitmap.copy(Bitmap.Config.ARGB_8888, true);
			mEditIcon = Utilities.createEditIconBitmap(mEditIcon,mContext);
		    textView.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(mEditIcon), null, null);
			
			textView.setText(info.title);
			return convertView;
		}
	}
}
