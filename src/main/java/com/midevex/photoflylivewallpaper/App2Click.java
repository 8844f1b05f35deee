package com.midevex.photoflylivewallpaper;

/**
 * The home screen's sponsored app 2.
 */
class App2Click extends SponsoredAppClick {

	App2Click(LauncherActivity activity) {
		super(activity, 1);
	}
}
