package com.midevex.settingsgroup;

import android.app.Dialog;
import android.view.View;

/**
 * The options dialog's button that takes a photo with the camera.
 */
public class CameraOptionClickListener implements View.OnClickListener{

	ImagesActivity activity;

	Dialog dialog;

	public CameraOptionClickListener(ImagesActivity activity, Dialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.openCamera();
	}
}
