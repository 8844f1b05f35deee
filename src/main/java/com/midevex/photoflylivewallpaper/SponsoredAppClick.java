package com.midevex.photoflylivewallpaper;

/**
 * Opens the url of one of LauncherActivity's sponsored apps once it is loaded.
 */
class SponsoredAppClick extends OpenUrlClick {

	int index;

	SponsoredAppClick(LauncherActivity activity, int index) {
		super(activity);
		this.index = index;
	}

	@Override
	String url() {
		if (LauncherActivity.sponsoredApps != null && LauncherActivity.sponsoredApps.size() > index) {
			return LauncherActivity.sponsoredApps.get(index).getAppUrl();
		}
		return null;
	}
}
