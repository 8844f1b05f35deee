package com.midevex.photoflylivewallpaper;

/**
 * Opens the app's page in the store.
 */
class LikeClick extends OpenUrlClick {

	LikeClick(LauncherActivity activity) {
		super(activity);
	}

	@Override
	String url() {
		return "market://details?id=" + activity.getPackageName();
	}
}
