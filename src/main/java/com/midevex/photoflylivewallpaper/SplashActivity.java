/*
 * Shows the splash layout and starts a SplashTimer with this activity; the empty onBackPressed
 * means back presses do nothing on this screen.
 */
package com.midevex.photoflylivewallpaper;

import android.app.Activity;
import android.os.Bundle;

public class SplashActivity extends Activity {

	boolean autoAdvance = true;
	int splashDelayMs = 4000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		SplashTimer splashTimer = new SplashTimer(this);
		splashTimer.start();
	}

	@Override
		public void onBackPressed() {
		}
}
