package com.midevex.photoflylivewallpaper;

import android.content.Intent;
import android.os.Handler;

/**
 * Opens LauncherActivity and finishes the splash splashDelayMs after start, unless the splash's
 * autoAdvance has been turned off by then.
 */
public class SplashTimer implements Runnable {

	SplashActivity splash;

	public SplashTimer(SplashActivity splash) {
		this.splash = splash;
	}

	public void start() {
		new Handler().postDelayed(this, splash.splashDelayMs);
	}

	@Override
	public void run() {
		if (splash.autoAdvance) {
			splash.startActivity(new Intent(splash, LauncherActivity.class));
			splash.finish();
		}
	}
}
