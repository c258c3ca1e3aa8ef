/*
 * Activity shown as a dialog that lets the user pick a target category for one app. onCreate reads
 * the app name and an int array from the launching intent, sets the title, and hooks up the OK
 * button and the single-choice list. onResume rebuilds the list from JrdCategoryModel each time
 * the activity returns to the front. A list tap records the chosen category id. OK returns that id
 * with the app name and the array as RESULT_OK, or finishes without a result when no non-zero id
 * was chosen.
 */
package com.obdarel.launcher.mainmenu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.obdarel.launcher.R;

import java.util.ArrayList;

public class JrdChooseCategoryDialog extends Activity{
    private String TAG = "JrdChooseCategoryDialog"; 
    Button mOKButton;
    TextView mTitle;
    /**
     * Key for the app name extra; the result intent uses the same key.
     */
    String AP_NAME_KEY = "application_name";
    int mChoosedId;
    JrdCategoryModel mModel;
    String mAPName;
    int[] AP_ID_IN_MAP;
    ListView mlist;
    String mDialogTitle = null;
    boolean choosed = false;
    String[] data;
    ArrayList<JrdCategoryNameId> listData = new ArrayList<JrdCategoryNameId>();
    ArrayAdapter adapter; 
    
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        Intent intent = getIntent();  
        if (intent == null) {
            finish();
        } 
        else {
            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                finish();
            }
            else {
                mAPName = bundle.getString(AP_NAME_KEY);
                if(mAPName == null){
                    finish();
                }
                // Read as is and handed back unchanged in the result intent.
                AP_ID_IN_MAP = bundle.getIntArray("applications_id_in_map");
                // Window features must be requested before setContentView.
                requestWindowFeature(Window.FEATURE_NO_TITLE);  
                setContentView(R.layout.jrd_choose_category_dialog);  
                mOKButton = (Button)this.findViewById(R.id.choose_category_button);
                mTitle = (TextView)this.findViewById(R.id.choose_category_ap_title);
                mDialogTitle = getResources().getString(R.string.jrd_launcher_choose_category_title,mAPName);
                mTitle.setText(mDialogTitle);
                mModel = JrdCategoryModel.getCategoryModel(this);
                mOKButton.setOnClickListener(mOkListener);
                mlist = (ListView)findViewById(R.id.choose_category_listview);
                mlist.setBackgroundColor(Color.WHITE);
                mlist.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                mlist.setOnItemClickListener(mItemListener);
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilt on every resume, so category changes made while paused appear. The shown names
        // cover every entry except the last, and name i comes from listData entry i, which the
        // click listener relies on. For example, 5 entries show 4 names at positions 0 to 3.
        listData = mModel.getCategoryChoiceData();
        int size = listData.size();
        data = new String[size-1];
        for(int i=0; i<size-1; i++){
            data[i] = listData.get(i).categoryName;
        }
        int layout = android.R.layout.select_dialog_singlechoice;
        adapter = new ArrayAdapter<String>(this, layout, data){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                CheckedTextView text = (CheckedTextView)view;
                text.setBackgroundColor(Color.WHITE);
                text.setTextColor(Color.BLACK);
                return text;
            }
        };
        mlist.setAdapter(adapter);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    private View.OnClickListener mOkListener = new View.OnClickListener() {  
        @Override  
        public void onClick(View v) {

            choosed = true;
            // Zero means nothing was chosen, so a category with id 0 cannot be returned. Without
            // setResult, the caller gets the default RESULT_CANCELED.
            if(mChoosedId!=0){
                Intent data = new Intent();
                data.putExtra("choosed_id", mChoosedId);
                data.putExtra("application_name", mAPName);
                data.putExtra("applications_id_in_map", AP_ID_IN_MAP);
                setResult(Activity.RESULT_OK, data);
            }
            finish();  
        }  
    };  
    
    private AdapterView.OnItemClickListener mItemListener = new AdapterView.OnItemClickListener() {
        
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            
            // The position indexes listData directly, matching the name array built in onResume.
            JrdCategoryNameId mData = listData.get(position);
            mChoosedId = mData.categoryId;
        }
    };
    
}
