package com.obdarel.launcher;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog the user cannot close with the back key.
 */
public class LauncherProgressBarDialog extends ProgressDialog{

	public LauncherProgressBarDialog(Context context) {
		super(context);
	}

	// Back key is ignored so the dialog cannot be dismissed by the user
    @Override
    public void onBackPressed() {
    }
}
