package com.midevex.settingsgroup;

import android.view.View;

import com.midevex.photoflylivewallpaper.R;

/**
 * Apply on the photos screen: the photo table is replaced by imagePaths, the wallpaper is told and
 * the screen closes.
 */
public class ApplyClickListener implements View.OnClickListener{

	ImagesActivity activity;

	public ApplyClickListener(ImagesActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		activity.dbHelper.deleteTable();
		for(Object path:activity.imagePaths)
			activity.dbHelper.insert_registration((String)path);
		SettingsPage.dataChanged=true;
		activity.finish();
		activity.overridePendingTransition(R.anim.animation_in_left_to_right, R.anim.animation_out_left_to_right);
	}
}
