package com.midevex.settingsgroup;

import android.view.View;

import com.midevex.photoflylivewallpaper.R;

/**
 * Save on the backgrounds screen: stores the selected background as "bgSelected", which the
 * wallpaper reads, and closes the screen.
 */
public class BackgroundSaveClickListener implements View.OnClickListener{

	BackgroundsActivity activity;

	public BackgroundSaveClickListener(BackgroundsActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.prefsEditor.putInt("bgSelected", activity.selectedBg);
		activity.prefsEditor.commit();
		activity.finish();
		activity.overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
	}
}
