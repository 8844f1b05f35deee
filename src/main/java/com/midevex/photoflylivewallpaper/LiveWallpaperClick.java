/*
 * Click handler that launches the system's live wallpaper chooser from LauncherActivity.
 */
package com.midevex.photoflylivewallpaper;

import android.app.WallpaperManager;
import android.content.Intent;
import android.view.View;

/**
 * Opens the live wallpaper chooser.
 */
class LiveWallpaperClick implements View.OnClickListener {

	LauncherActivity activity;

	LiveWallpaperClick(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		// Started for a result with request code 0, which reaches onActivityResult when the
		// chooser returns.
		activity.startActivityForResult(intent, 0);
	}
}
