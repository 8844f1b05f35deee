package com.midevex.settingsgroup;

import android.content.DialogInterface;

import com.midevex.photoflylivewallpaper.R;

/**
 * "Yes" of the back dialog: the photos added or removed here are dropped, so the change flag that
 * they set is cleared, and the screen closes.
 */
public class ImagesDiscardYesListener implements DialogInterface.OnClickListener{

	ImagesActivity activity;

	public ImagesDiscardYesListener(ImagesActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		SettingsPage.dataChanged=false;
		activity.finish();
		activity.overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
	}
}
