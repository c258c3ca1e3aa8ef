/*
 * Launches the charge alert dialog when this receiver gets a broadcast, but only if the bool
 * resource enables it and the user has not ticked do-not-show-again. A missing bool resource
 * throws Resources.NotFoundException, which is only printed, so nothing is shown.
 */
package com.obdarel.launcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

public class AlertReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			boolean chargeAlertIsCustomized = context.getResources()
					.getBoolean(R.bool.charge_alert_is_custmized);
			SharedPreferences sharedPreferences = PreferenceManager
					.getDefaultSharedPreferences(context);
			// The dialog keeps launching until the checkbox in ChargeDialogActivity stores true
			// under this key.
			boolean showAgain= !sharedPreferences.getBoolean("charge_alert_do_not_show_again", false);
            
			if (chargeAlertIsCustomized&&showAgain) {
				
				Intent mChargeDilaogIntent = new Intent();
				// NEW_TASK is needed because the activity is started from a receiver Context, not
				// an Activity; NO_HISTORY and EXCLUDE_FROM_RECENTS keep the dialog out of the back
				// stack and recents.
				mChargeDilaogIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_MULTIPLE_TASK
						| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				mChargeDilaogIntent.setClass(context,
						ChargeDialogActivity.class);
				context.startActivity(mChargeDilaogIntent);
				return;
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}

	}

}
