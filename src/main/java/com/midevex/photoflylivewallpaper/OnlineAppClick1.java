package com.midevex.photoflylivewallpaper;

/**
 * The exit dialog's sponsored app 1.
 */
class OnlineAppClick1 extends SponsoredAppClick {

	OnlineAppClick1(LauncherActivity activity) {
		super(activity, 0);
	}
}
