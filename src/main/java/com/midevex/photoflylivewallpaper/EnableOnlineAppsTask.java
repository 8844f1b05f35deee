package com.midevex.photoflylivewallpaper;

import android.view.View;

/**
 * Online only: shows the sponsored apps' part of the home screen and the banner.
 */
class EnableOnlineAppsTask implements Runnable {

	LauncherActivity activity;

	EnableOnlineAppsTask(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.findViewById(R.id.moreApps2).setVisibility(View.VISIBLE);
		LauncherActivity.loadBannerAd(activity);
	}
}
