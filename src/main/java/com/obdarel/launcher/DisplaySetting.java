/*
 * A preference screen that lets the user pick how many home screens the launcher shows, and then
 * moves every favorite to match. Clicking the preference reloads the stored count and opens a
 * single-choice dialog. Confirming the dialog saves the count and a restart flag, then posts a
 * message to handle. The handler calls updateLauncherDB, which starts UpdateThread when the count
 * changed. That thread rewrites the screen column of each favorites row and reports back to handle
 * through MSG_UPDATE_BEGIN and MSG_FINISH. The dialog, handler and thread share mSelectCell (the
 * pending choice) and mCurrentCellNum (the count stored when the dialog opened).
 */
package com.obdarel.launcher;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

public class DisplaySetting extends PreferenceActivity implements
		Preference.OnPreferenceClickListener {
	final String TAG = "DisplaySetting";
	/**
	 * These are the message codes for handle; UpdateThread also posts MSG_UPDATE_BEGIN and
	 * MSG_FINISH, so the preference is enabled, disabled and closed on the main thread.
	 */
	private final int MSG_TOAST_DELETE_CELL = 1;
	private final int MSG_FINISH = 0;
	private final int MSG_TOAST_LAUNCHER_RESTART = 2;
    static final int MSG_UPDATE_BEGIN = 3;
    static final int MSG_UPDATE_FINISHED = 4;
    
	/**
	 * This key names the preference in the XML screen; the two keys below are the
	 * SharedPreferences entries written when the dialog is confirmed.
	 */
	static final String PREFERENCE_NAME = "idle_number_list_preference";
	static final String PREFERENCE_IDLE_NUMBER = "idle_number";
	static final String PREFERENCE_RESTART = "restart";

	Preference mIdleNumberPreference;
	private SharedPreferences mDefaultPreference;
	private SharedPreferences.Editor mEditor;
	/**
	 * mSelectCell follows every radio tap, while mCurrentCellNum keeps the count from when the
	 * dialog opened; comparing them decides the delete toast and whether any rows must move.
	 */
	private int mSelectCell;
	private int mCurrentCellNum;
	private String toastText;
	String PREFIX;
	
	private String[] mCellArray;
	// Home intent, used to check whether this launcher is the default one
	private Intent mHomeIntent;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.jrd_display_setting);
		mIdleNumberPreference = findPreference(PREFERENCE_NAME);
		mIdleNumberPreference.setOnPreferenceClickListener(this);
		mDefaultPreference = PreferenceManager
				.getDefaultSharedPreferences(this);
		mEditor = mDefaultPreference.edit();
		PREFIX = getResources().getString(R.string.jrd_current_idle_number_txt);
		// When no count has been saved yet, the screen count defaults to 5.
		mSelectCell = mDefaultPreference.getInt(PREFERENCE_IDLE_NUMBER, 5);
		mCurrentCellNum = mSelectCell;
		mIdleNumberPreference.setSummary(PREFIX+" "+mSelectCell);
		toastText = getResources().getString(R.string.jrd_restart_launcher_toast);
		// The entries must be numeric strings, because makeDialog parses each one with
		// Integer.valueOf and a non-numeric entry throws NumberFormatException.
		mCellArray = getResources().getStringArray(R.array.jrd_launcher_preference_entry);
		// Disable the setting when another app is the default home
		mHomeIntent = new Intent(Intent.ACTION_MAIN, null);
		mHomeIntent.addCategory(Intent.CATEGORY_HOME);
		mHomeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		// This resolves the activity that answers HOME; when it belongs to another package the
		// setting is disabled, and when nothing resolves it stays enabled.
		ActivityInfo ai = mHomeIntent.resolveActivityInfo(getPackageManager(),
				PackageManager.GET_META_DATA);
		if (ai != null && !getPackageName().equals(ai.packageName)){
			mIdleNumberPreference.setEnabled(false);
		}
		
	}

	public AlertDialog makeDialog() {
		// The stored count is preselected; if it is not among the entries, the first entry is
		// checked.
		int which = 0;
		int size = mCellArray.length;
		for (int i = 0; i < size; i++) {
			if (Integer.valueOf(mCellArray[i]) == mSelectCell) {
				which = i;
				break;
			}
		}
        return new AlertDialog.Builder(this).setTitle(R.string.jrd_launcher_idle_number_setting)
                .setSingleChoiceItems(mCellArray, which, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                /* User clicked on a radio button do some stuff */
                            		mSelectCell = Integer.valueOf(mCellArray[which]);
                            		// Choosing fewer screens than are current warns that cells
                            		// will be removed, for example going from 5 to 3.
                            		if(mSelectCell < mCurrentCellNum){
                            			 handle.sendEmptyMessage(MSG_TOAST_DELETE_CELL);
                            		}
                            }
                })/* end setSingleChoiceItems */
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            	mEditor.putInt(PREFERENCE_IDLE_NUMBER, mSelectCell);
                            	mEditor.putBoolean(PREFERENCE_RESTART, true);
                            	// commit writes synchronously, so the new count and restart flag
                            	// are stored before the update message is handled.
                            	mEditor.commit();
                            	mIdleNumberPreference.setSummary(PREFIX+String.valueOf(mSelectCell));
                                handle.sendEmptyMessage(MSG_TOAST_LAUNCHER_RESTART);
                            }
                        })/* end positive button */
                .setNegativeButton(android.R.string.cancel, null)/* end negative button */
                .create();
	}
	
	/**
	 * The handler is created while the activity is constructed, so it handles messages on the main
	 * thread even when they come from UpdateThread.
	 */
	Handler handle = new Handler() {			
        public void handleMessage(android.os.Message msg){
        	switch(msg.what){
        	case MSG_FINISH:
        		// MSG_FINISH arrives either directly from updateLauncherDB when the count is
        		// unchanged or from UpdateThread after it ends, including its failure paths.
        		mIdleNumberPreference.setEnabled(true);
        		DisplaySetting.this.finish();
        		break;
	             case MSG_TOAST_DELETE_CELL:	           	 
	        		 Toast.makeText(DisplaySetting.this, R.string.delet_cell_toast_txt, Toast.LENGTH_LONG).show();	        		 
	        		 break;
	        	 case MSG_TOAST_LAUNCHER_RESTART:
	        		 // The count from when the dialog opened is passed as the old value and the
	        		 // confirmed choice as the new value.
	        		 updateLauncherDB(mCurrentCellNum,mSelectCell);
	        		 Toast.makeText(DisplaySetting.this, toastText, Toast.LENGTH_LONG).show();
	        		 break;
	        	 case MSG_UPDATE_BEGIN:
	        		 mIdleNumberPreference.setEnabled(false);
	        		 break;
	        	}
        	}
        };
	@Override
	public boolean onPreferenceClick(Preference preference) {
		 if(preference == mIdleNumberPreference){
			 // Reloading the stored count on each click discards taps from a dialog that was
			 // cancelled.
			 mSelectCell = mDefaultPreference.getInt(PREFERENCE_IDLE_NUMBER, 5);
        	 mCurrentCellNum = mSelectCell;
			 makeDialog().show();
		 }
		// Returning false leaves the preference's default click handling in place.
		return false;
	}
	
	private void updateLauncherDB(int oldCellNumber,int newCellNumber){
		Log.v(TAG,"oldernumber:"+oldCellNumber+",newCellNumber:"+newCellNumber);
		// When the count is the same, no row needs to move, so the activity finishes at once.
		if(newCellNumber == oldCellNumber){
			handle.sendEmptyMessage(MSG_FINISH);
		}else{
			 new UpdateThread(this,handle,oldCellNumber,newCellNumber).start();
		}
	}

	// Shifts the screen index of every favorite by half the change in screen count
	private class UpdateThread extends Thread{
		
		/**
		 * The handler is handle from the activity; the old and new counts are fixed when the
		 * thread is created.
		 */
		private Handler mHandler;
		private Context mContext;
		private int olderCellNumber;
		private int newCellNumber;
		
		public UpdateThread(Context c,Handler h,int oNum,int nNum){
			mHandler = h;
			mContext = c;
			olderCellNumber = oNum;
			newCellNumber = nNum;
		}
		
		@Override
		public void run(){
			mHandler.sendEmptyMessage(MSG_UPDATE_BEGIN);
			
			// Integer division truncates toward zero, so pages shift by half the change: going
			// from 5 to 7 gives +1, 7 to 4 gives -1, and 5 to 6 gives 0.
			int pageChanged = (newCellNumber - olderCellNumber)/2;
			final ContentResolver cr = mContext.getContentResolver();
			
			Cursor cs = null;
			final String[] proj = new String[]{"_id","screen"};
			try{
				// With no selection, the query returns the id and screen of every favorite.
				cs = cr.query( LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION,proj,null,null,null);
			}catch(Exception ex){
				ex.printStackTrace();
				if(cs != null){
					cs.close();
				}
				// A failed query leaves cs null, so the check below also treats it as nothing to
				// update.
				mHandler.sendEmptyMessage(MSG_FINISH);
			}
			if(cs == null||cs.getCount()==0){
				Log.e(TAG,"cursor is null");
				if(cs != null){
					cs.close();
				}
				mHandler.sendEmptyMessage(MSG_FINISH);
			}else{
				final int screenCol = cs.getColumnIndexOrThrow("screen");
				final int idCol = cs.getColumnIndexOrThrow("_id");
				
				// Both arrays are sized by the row count and filled in cursor order, so index i
				// pairs a row id with its new values.
				ContentValues[] changedValues = new ContentValues[cs.getCount()];
				long[] ids = new long[cs.getCount()];
				
				int i = 0;
				while (cs.moveToNext()){
					ContentValues values = new ContentValues(cs.getColumnCount());
					ids[i] = cs.getLong(idCol);
					// For example, a favorite on screen 2 moves to screen 3 when pageChanged is 1.
					values.put("screen", cs.getInt(screenCol)+pageChanged);
					changedValues[i++] = values;
				}
				
				int numValues = changedValues.length;
				int updated = 0;
				try{
					for (int i2 = 0; i2 < numValues; i2++) {
					        // Each row is updated through its own item URI, and updated counts
					        // only the calls that changed at least one row.
					        Uri uri = LauncherSettings.Favorites.getContentUri(ids[i2], false);
					        int count = cr.update(uri, changedValues[i2], null, null);
							if(count>0)updated++;
					}
				}finally{
					// The finally block closes the cursor and sends MSG_FINISH even if an update
					// throws.
					cs.close();
					Log.i(TAG,"update item number:"+updated);
					mHandler.sendEmptyMessage(MSG_FINISH);
				}
			}	
		}
	}
}
