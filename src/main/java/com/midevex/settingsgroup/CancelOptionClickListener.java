/*
 * Options dialog button that only dismisses the dialog, so neither the gallery nor the camera is
 * opened.
 */
package com.midevex.settingsgroup;

import android.app.Dialog;
import android.view.View;

/**
 * The options dialog's button that closes the options.
 */
public class CancelOptionClickListener implements View.OnClickListener{

	ImagesActivity activity;

	Dialog dialog;

	public CancelOptionClickListener(ImagesActivity activity, Dialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
