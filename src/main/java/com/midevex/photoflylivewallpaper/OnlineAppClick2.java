package com.midevex.photoflylivewallpaper;

/**
 * The exit dialog's sponsored app 2.
 */
class OnlineAppClick2 extends SponsoredAppClick {

	OnlineAppClick2(LauncherActivity activity) {
		super(activity, 1);
	}
}
