package com.midevex.photoflylivewallpaper;

import java.util.TimerTask;

/**
 * Runs once a second on the Timer's thread while LauncherActivity waits online. When the
 * interstitial has loaded, or after five seconds, it stops the timer and, on the UI thread,
 * dismisses "please wait..." and builds the views.
 */
class RefreshTimerTask extends TimerTask {

	LauncherActivity activity;

	RefreshTimerTask(LauncherActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.elapsedSeconds++;
		if (activity.adsLoaded || activity.elapsedSeconds >= 5) {
			activity.refreshTimer.cancel();
			activity.uiHandler.post(new Runnable() {
				@Override
				public void run() {
					activity.progressDialog.dismiss();
					activity.initViews();
				}
			});
		}
	}
}
