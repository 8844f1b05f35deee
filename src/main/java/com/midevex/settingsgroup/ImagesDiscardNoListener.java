package com.midevex.settingsgroup;

import android.content.DialogInterface;

/**
 * "No" of the back dialog: the screen stays with its changes.
 */
public class ImagesDiscardNoListener implements DialogInterface.OnClickListener{

	ImagesActivity activity;

	public ImagesDiscardNoListener(ImagesActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
