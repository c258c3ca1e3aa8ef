/*
 * Shows the charge alert as an activity styled as a dialog, with a message, an OK button and a
 * checkbox. OK posts a message to the activity's own handler, which finishes the activity.
 * Toggling the checkbox writes the do-not-show-again preference at once, and AlertReceiver reads
 * that preference before it launches this activity again.
 */
package com.obdarel.launcher;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ChargeDialogActivity extends Activity {

	TextView mMsgView;
	Button mOkBtn;
	final int FINISH_MSG = 1;
	String msg = null;
	/**
	 * A no-argument Handler binds to the looper of the thread that builds the activity, so
	 * finish() runs there after the click handler has returned.
	 */
	Handler handle = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case FINISH_MSG:
				finish();
				break;
			default:
				break;
			}
		}
	};
	View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			handle.sendEmptyMessage(FINISH_MSG);
		}
	};

	CompoundButton.OnCheckedChangeListener mCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			SharedPreferences sharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(ChargeDialogActivity.this);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// The preference is written on every change, so unticking the box turns the alert back
			// on; commit writes before it returns.
			editor.putBoolean("charge_alert_do_not_show_again", isChecked);
			editor.commit();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView. The left icon drawable is set only
		// after the layout exists.
		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.charge_alert_dialog);

		setTitle(R.string.charge_dialog_title);

		mOkBtn = (Button) this.findViewById(R.id.button_ok);
		mOkBtn.setOnClickListener(mClickListener);

		CheckBox checkBox = (CheckBox) this
				.findViewById(R.id.checkbox_show_again);
		checkBox.setOnCheckedChangeListener(mCheckedChangeListener);

		mMsgView = (TextView) this.findViewById(R.id.dialog_message);
		msg = getResources().getString(R.string.charge_dialog_msg);
		mMsgView.setText(msg);
		Log.e("75906", "dialog activity, oncreat()");
		((LinearLayout) this.findViewById(R.id.buttonPanel))
				.setMinimumWidth(120);
		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON,
				R.drawable.charge_title_icon);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

}
