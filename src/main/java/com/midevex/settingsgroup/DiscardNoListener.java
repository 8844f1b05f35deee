package com.midevex.settingsgroup;

import android.content.DialogInterface;

/**
 * "No" of a back dialog: the screen stays with its changes.
 */
public class DiscardNoListener implements DialogInterface.OnClickListener{

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
