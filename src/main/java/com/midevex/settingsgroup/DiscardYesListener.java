package com.midevex.settingsgroup;

import android.app.Activity;
import android.content.DialogInterface;

import com.midevex.photoflylivewallpaper.R;

/**
 * "Yes" of a back dialog: the changes are dropped and the screen closes.
 */
public class DiscardYesListener implements DialogInterface.OnClickListener{

	Activity activity;

	public DiscardYesListener(Activity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
		activity.overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
	}
}
