package com.midevex.photoflylivewallpaper;

/**
 * The exit dialog's sponsored app 3.
 */
class OnlineAppClick3 extends SponsoredAppClick {

	OnlineAppClick3(LauncherActivity activity) {
		super(activity, 2);
	}
}
