package com.midevex.settingsgroup;

import android.app.Dialog;
import android.view.View;

/**
 * The options dialog's button that picks a photo from the gallery.
 */
public class GalleryOptionClickListener implements View.OnClickListener{

	ImagesActivity activity;

	Dialog dialog;

	public GalleryOptionClickListener(ImagesActivity activity, Dialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		activity.openGallery();
	}
}
