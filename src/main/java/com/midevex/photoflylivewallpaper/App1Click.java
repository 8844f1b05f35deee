package com.midevex.photoflylivewallpaper;

/**
 * The home screen's sponsored app 1.
 */
class App1Click extends SponsoredAppClick {

	App1Click(LauncherActivity activity) {
		super(activity, 0);
	}
}
