package com.midevex.photoflylivewallpaper;

/**
 * Opens the publisher's apps in the store.
 */
class MoreAppsClick extends OpenUrlClick {

	MoreAppsClick(LauncherActivity activity) {
		super(activity);
	}

	@Override
	String url() {
		return "market://search?q=pub:Sample+Publisher";
	}
}
