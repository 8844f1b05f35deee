package com.midevex.settingsgroup;

import android.content.DialogInterface;

/**
 * "No" of the back dialog: the screen stays with its changes.
 */
public class HeartsDiscardNoListener implements DialogInterface.OnClickListener{

	HeartsActivity activity;

	public HeartsDiscardNoListener(HeartsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
