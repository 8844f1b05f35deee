package com.midevex.photoflylivewallpaper;

/**
 * The home screen's sponsored app 4.
 */
class App4Click extends SponsoredAppClick {

	App4Click(LauncherActivity activity) {
		super(activity, 3);
	}
}
