package com.midevex.photoflylivewallpaper;

/**
 * The exit dialog's sponsored app 4.
 */
class OnlineAppClick4 extends SponsoredAppClick {

	OnlineAppClick4(LauncherActivity activity) {
		super(activity, 3);
	}
}
