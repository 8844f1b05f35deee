/*
 * Shows a splash screen, then moves on to FirstActivity1, trying to show an interstitial ad first
 * when online. onCreate stores the screen size and a static context, then checks connectivity.
 * Offline, FirstActivity1 opens after a 2 second delay. Online, the ad starts loading and a Timer
 * ticks every 500 ms; each tick posts to the main-thread handler, which shows the ad once loaded
 * or gives up after 15 ticks. Closing the ad opens FirstActivity1, and onDestroy stops the timer
 * and drops queued posts.
 */
package com.midevex.photoflylivewallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;

import com.midevex.data.ConnectionDetector;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class SpalshActivity extends Activity {
	static Context context;
	public static int screenWidth, screenHeight;
	public static InterstitialAd interstitialAd;
	int tickCount = 0;
	Timer timer;
	TimerTask timerTask;
	// we are going to use a handler to be able to run in our TimerTask
	final Handler handler = new Handler();
	ConnectionDetector connectionChecker;
	boolean isConnected;

	private void loadInterstitialAd() {
		try {
			AdRequest adRequest = new AdRequest.Builder().build();

			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void openFirstActivity() {
		startActivity(new Intent(SpalshActivity.this, FirstActivity1.class));
		finish();

	}

	/**
	 * Scales by the physical horizontal density xdpi over the 160 dpi baseline, e.g. xdpi 320
	 * turns 10 dp into 20 px; context must already be set by onCreate.
	 */
	public static int dpToPx(int dp) {
		Resources res = context.getResources();
		return Math
				.round(dp * (res.getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	public void initializeTimerTask() {
		timerTask = new TimerTask() {
			public void run() {
				// Incremented on the Timer thread and read on the main thread inside the posted
				// Runnable.
				tickCount++;
				// show the ad once it is loaded, give up after 15 ticks
				handler.post(new Runnable() {
					public void run() {

						// The first run happens at 0 ms and makes tickCount 1, so tickCount first
						// exceeds 14 on the 15th run at 7000 ms.
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();
							if (timer != null) {
								timer.cancel();
								timer = null;
								// Cancelling the timer stops further runs, but a Runnable that is
								// already posted can still execute.
								timerTask.cancel();
							}
						} else if (tickCount > 14) {
							Log.e("splash", "hello world else if" + tickCount);

							if (timer != null) {
								timer.cancel();
								timer = null;
								timerTask.cancel();
							}
							openFirstActivity();
						} else {
							Log.e("splash", "hello world else else"
									+ tickCount);
						}
					}
				});
			}
		};
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving the splash ends the wait, so no later tick or delay opens the next screen.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_spalsh);
            context = this;
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;

            connectionChecker = new ConnectionDetector(SpalshActivity.this);

            isConnected = connectionChecker.isConnectingToInternet();
            if (isConnected) {

                interstitialAd = new InterstitialAd(SpalshActivity.this);

                interstitialAd.setAdUnitId(getResources().getString(
                        R.string.Interstitial_Ad_id_entry));
                loadInterstitialAd();


                // Starting the timer before the listener is set is fine: ticks show the ad only
                // through the main-thread handler, and onCreate runs on that thread, so the
                // listener is in place first.
                startTimer();

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Log.e(" Ad loading ", "  ========   Splashscreen  ===========   ");
                        // Clears the static reference once the ad has been shown and closed.
                        interstitialAd = null;
                        openFirstActivity();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();

                    }
                });
            } else {
                // Offline path with no ad; the 2 second post is removed if the activity is
                // destroyed first.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openFirstActivity();
                    }
                }, 2000);
            }

        } catch (Exception e) {

        }
	}

	public void startTimer() {
		timer = new Timer();

		// initialize the TimerTask's job
		initializeTimerTask();

		// First run at once, then every 500 ms on the Timer's own thread.
		timer.schedule(timerTask, 0, 500);

	}

}
