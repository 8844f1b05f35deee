/*
 * Click handler that starts the SettingsPage activity; LauncherActivity is not finished, so it
 * stays below on the back stack.
 */
package com.midevex.photoflylivewallpaper;

import android.content.Intent;
import android.view.View;

import com.midevex.settingsgroup.SettingsPage;

/**
 * Opens the wallpaper's settings.
 */
class SettingsClick implements View.OnClickListener {

	LauncherActivity activity;

	SettingsClick(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, SettingsPage.class));
	}
}
