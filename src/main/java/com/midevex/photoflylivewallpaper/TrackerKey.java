package com.midevex.photoflylivewallpaper;

/**
 * Keys of the trackers that LauncherActivity.getTracker creates and caches.
 */
enum TrackerKey {
	APP_TRACKER
}
