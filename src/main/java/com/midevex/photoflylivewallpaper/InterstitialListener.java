package com.midevex.photoflylivewallpaper;

import com.google.android.gms.ads.AdListener;

/**
 * Marks LauncherActivity's adsLoaded once its interstitial has loaded.
 */
class InterstitialListener extends AdListener {

	LauncherActivity activity;

	InterstitialListener(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded() {
		activity.adsLoaded = true;
	}
}
