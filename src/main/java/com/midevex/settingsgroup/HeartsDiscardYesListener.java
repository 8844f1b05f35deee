package com.midevex.settingsgroup;

import android.content.DialogInterface;

import com.midevex.photoflylivewallpaper.R;

/**
 * "Yes" of the back dialog: the changes are dropped and the screen closes.
 */
public class HeartsDiscardYesListener implements DialogInterface.OnClickListener{

	HeartsActivity activity;

	public HeartsDiscardYesListener(HeartsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
		activity.overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
	}
}
