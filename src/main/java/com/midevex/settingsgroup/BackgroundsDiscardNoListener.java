package com.midevex.settingsgroup;

import android.content.DialogInterface;

/**
 * "No" of the back dialog: the screen stays with its changes.
 */
public class BackgroundsDiscardNoListener implements DialogInterface.OnClickListener{

	BackgroundsActivity activity;

	public BackgroundsDiscardNoListener(BackgroundsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
