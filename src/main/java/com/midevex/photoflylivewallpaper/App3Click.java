package com.midevex.photoflylivewallpaper;

/**
 * The home screen's sponsored app 3.
 */
class App3Click extends SponsoredAppClick {

	App3Click(LauncherActivity activity) {
		super(activity, 2);
	}
}
