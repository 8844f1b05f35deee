/*
 * Builds a launcher screen whose buttons and icons are sized from the display metrics, and on back
 * press shows an exit dialog with four sponsored-app slots filled from the static sponsoredApps
 * list. onCreate checks connectivity once. Offline, it builds the views at once; online, it shows
 * a non-cancelable progress dialog and schedules a timer task that repeats every second. An
 * interstitial ad is created and loaded in onCreate. The timer is cancelled in onDestroy. The
 * static instance and sponsoredApps fields are shared with the helper classes that receive this
 * activity.
 */
package com.midevex.photoflylivewallpaper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midevex.data.AppInfo;
import com.midevex.data.ConnectionDetector;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LauncherActivity extends Activity {

	/**
	 * Set in initViews, so it points to the activity that most recently built its views.
	 */
	public static LauncherActivity instance;
	static public ArrayList appIcons;
	/**
	 * The exit dialog shows names and images only when this holds at least four entries, and
	 * attaches online click handlers only when it holds at least eight.
	 */
	public static List<AppInfo> sponsoredApps;

	int elapsedSeconds;

	/**
	 * Boxed and assigned in onCreate before initViews runs; initViews unboxes it in a plain if, so
	 * calling initViews before onCreate sets it would throw.
	 */
	public Boolean isOnline;
	boolean adsLoaded;
	private String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	InterstitialAd interstitialAd;

	private ConnectionDetector connectivityChecker;
	final Handler uiHandler = new Handler(); // handler for the UI thread

	public int screenWidth;
	public int screenHeight;

	Timer refreshTimer;

	ImageView app1Button;
	ImageView app2Button;
	ImageView app3Button;
	ImageView app4Button;
	public Animation scaleAnimation;
	ImageView settingsButton;
	ImageView liveWallpaperButton;
	ImageView moreAppsButton;
	ImageView likeButton;

	TextView app1Text;
	TextView app2Text;
	TextView app3Text;
	TextView app4Text;

	Dialog exitDialog;

	ProgressDialog progressDialog;
	public int tickCount;

	/**
	 * One tracker per key, filled lazily by getTracker.
	 */
	HashMap<TrackerKey, Tracker> trackers = new HashMap<TrackerKey, Tracker>();

	TimerTask refreshTask;

	/**
	 * The first request for a key builds a tracker from R.xml.app_tracker and caches it; later
	 * calls return the cached one. It is synchronized so two threads asking for the same key at
	 * once cannot create two trackers.
	 */
	final synchronized Tracker getTracker(
			TrackerKey trackerId) {
		if (!trackers.containsKey(trackerId)) {

			GoogleAnalytics analytics = GoogleAnalytics
					.getInstance(this);
			Tracker t = analytics
					.newTracker(R.xml.app_tracker);
			trackers.put(trackerId, t);

		}
		return trackers.get(trackerId);
	}

	/**
	 * Requires interstitialAd to exist and have its unit id set; onCreate does both before calling
	 * this.
	 */
	final void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}

	/**
	 * Inflates the layout, records this activity and the screen size, sizes the views as fractions
	 * of that size, wires the click handlers, then posts the app tasks.
	 */
	final void initViews() {
		setContentView(R.layout.activity_main2);
		Log.e("", "ONCREATE");
		instance = this;
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;
		// Shrinks from 1.0 to 0.9 about the view's center; with the settings below it pulses back
		// and forth endlessly, once every 300 ms each way. The exit dialog's four icons share this
		// one instance.
		scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		scaleAnimation.setDuration(300);
		scaleAnimation.setInterpolator(new LinearInterpolator());
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		scaleAnimation.setRepeatMode(Animation.REVERSE);
		LinearLayout moreApps2 = (LinearLayout) findViewById(R.id.moreApps2);

		ImageView appsTitle = (ImageView) findViewById(R.id.title);

		liveWallpaperButton = (ImageView) findViewById(R.id.liveWallpaper);
		settingsButton = (ImageView) findViewById(R.id.settings);
		moreAppsButton = (ImageView) findViewById(R.id.moreApps);
		likeButton = (ImageView) findViewById(R.id.like);
		app1Button = (ImageView) findViewById(R.id.app1);
		app2Button = (ImageView) findViewById(R.id.app2);
		app3Button = (ImageView) findViewById(R.id.app3);
		app4Button = (ImageView) findViewById(R.id.app4);

		app1Text = (TextView) findViewById(R.id.app1_text);
		app2Text = (TextView) findViewById(R.id.app2_text);
		app3Text = (TextView) findViewById(R.id.app3_text);
		app4Text = (TextView) findViewById(R.id.app4_text);

		// Square buttons of an eighth of the screen height: a 1280 px tall screen gives 160 px.
		moreAppsButton.getLayoutParams().width = (screenHeight / 8);
		moreAppsButton.getLayoutParams().height = (screenHeight / 8);
		likeButton.getLayoutParams().width = (screenHeight / 8);
		likeButton.getLayoutParams().height = (screenHeight / 8);
		// On a 720 px wide screen, 720 / 2.5 gives 288 px.
		liveWallpaperButton.getLayoutParams().width = (int) (screenWidth / 2.5f);
		liveWallpaperButton.getLayoutParams().height = (int) (screenWidth / 2.5f);

		settingsButton.getLayoutParams().width = (int) (screenWidth / 2.5f);
		settingsButton.getLayoutParams().height = (int) (screenWidth / 2.5f);

		// Worked example at 720 px wide: 720 - 327.27 = 392.73, truncated to 392; the height is
		// then 392 / 2.2 = 178.18, truncated to 178.
		appsTitle.getLayoutParams().width = (int) (screenWidth - screenWidth / 2.2f);
		appsTitle.getLayoutParams().height = (int) (appsTitle.getLayoutParams().width / 2.2);

		moreApps2.getLayoutParams().height = (int) (screenHeight / 2.3f);

		// Integer division: 720 / 5 gives 144 px squares.
		app1Button.getLayoutParams().width = screenWidth / 5;
		app1Button.getLayoutParams().height = screenWidth / 5;
		app2Button.getLayoutParams().width = screenWidth / 5;
		app2Button.getLayoutParams().height = screenWidth / 5;
		app3Button.getLayoutParams().width = screenWidth / 5;
		app3Button.getLayoutParams().height = screenWidth / 5;
		app4Button.getLayoutParams().width = screenWidth / 5;
		app4Button.getLayoutParams().height = screenWidth / 5;

		liveWallpaperButton.setOnClickListener(new LiveWallpaperClick(this));

		settingsButton.setOnClickListener(new SettingsClick(this));

		moreAppsButton.setOnClickListener(new MoreAppsClick(this));

		likeButton.setOnClickListener(new LikeClick(this));

		app1Button.setOnClickListener(new App1Click(this));

		app2Button.setOnClickListener(new App2Click(this));
		app3Button.setOnClickListener(new App3Click(this));
		app4Button.setOnClickListener(new App4Click(this));

		// If the AsyncTask class lookup fails, the stack trace is printed and neither task is
		// posted. runOnUiThread keeps the posting order, so the online task comes before
		// InitAppsTask.
		try {
			Class.forName("android.os.AsyncTask");

			if (isOnline)
				runOnUiThread(new EnableOnlineAppsTask(this));

			runOnUiThread(new InitAppsTask(this));
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * A fresh task is created on each call, because a java.util.TimerTask can be scheduled only
	 * once.
	 */
	public void initializeTimerTask() {

		refreshTask = new RefreshTimerTask(this);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("", "onActivityResult");
	}

	/**
	 * Back shows the exit dialog instead of leaving the activity. Any exception while building the
	 * dialog is swallowed, in which case the back press has no visible effect.
	 */
	@Override
	public void onBackPressed() {

		try {
			exitDialog = new Dialog(this);
			exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			exitDialog.setContentView(R.layout.exit_layout);
			// Because the dialog is not cancelable, back presses and outside taps leave it open;
			// closing it is left to the handlers on its two buttons.
			exitDialog.setCancelable(false);
			exitDialog.show();

			RelativeLayout rootLayout = (RelativeLayout) exitDialog
					.findViewById(R.id.rootLayout);
			LinearLayout apps = (LinearLayout) exitDialog.findViewById(R.id.appsbg);
			ImageView no = (ImageView) exitDialog.findViewById(R.id.cancel);
			ImageView yes = (ImageView) exitDialog.findViewById(R.id.exit);

			ImageView app1 = (ImageView) exitDialog.findViewById(R.id.app1);
			ImageView app2 = (ImageView) exitDialog.findViewById(R.id.app2);
			ImageView app3 = (ImageView) exitDialog.findViewById(R.id.app3);
			ImageView app4 = (ImageView) exitDialog.findViewById(R.id.app4);

			TextView app1Name = (TextView) exitDialog
					.findViewById(R.id.app1name);
			TextView app2Name = (TextView) exitDialog
					.findViewById(R.id.app2name);
			TextView app3Name = (TextView) exitDialog
					.findViewById(R.id.app3name);
			TextView app4Name = (TextView) exitDialog
					.findViewById(R.id.app4name);

			if (LauncherActivity.sponsoredApps != null
					&& LauncherActivity.sponsoredApps.size() >= 4) {
				app1Name.setText(LauncherActivity.sponsoredApps.get(0)
						.getAppName());
				app2Name.setText(LauncherActivity.sponsoredApps.get(1)
						.getAppName());
				app3Name.setText(LauncherActivity.sponsoredApps.get(2)
						.getAppName());
				app4Name.setText(LauncherActivity.sponsoredApps.get(3)
						.getAppName());
			}

			// Sizes scale from a 480x800 reference layout: on a 720x1280 screen the root becomes
			// 675x1200.
			rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
					(int) (screenWidth * 450f / 480), (int) (screenHeight * 750f / 800)));

			// On a 720x1280 screen the yes button becomes 450x184, placed 90 px from the left and
			// 720 px from the top.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					(int) (screenWidth * 300f / 480), (int) (screenHeight * 115f / 800));
			lp.setMargins((int) (screenWidth * 60f / 480), (int) (screenHeight * 450f / 800), 0, 0);

			yes.setLayoutParams(lp);
			RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
					(int) (screenWidth * 300f / 480), (int) (screenHeight * 125f / 800));
			lp2.setMargins((int) (screenWidth * 60f / 480), (int) (screenHeight * 550f / 800), 0, 0);

			no.setLayoutParams(lp2);

			// Full screen width, with height width / 1.1: 720 gives 654 px.
			RelativeLayout.LayoutParams apps2Params = new RelativeLayout.LayoutParams(
					screenWidth, (int) (screenWidth / 1.1));
			apps2Params
					.setMargins(screenWidth / 50, 0, screenWidth / 50, 0);
			apps.setLayoutParams(apps2Params);

			// A 2x2 grid is laid out only when online; offline, the icons keep their layout-file
			// parameters. On a 720x1280 screen each icon is 240x256, the columns start at 36 and
			// 396 px, and the rows start at 80 and 336 px.
			if (isOnline) {
				RelativeLayout.LayoutParams lpapp = new RelativeLayout.LayoutParams(
						screenWidth / 3, screenHeight/ 5);
				lpapp.setMargins(screenWidth / 20, screenWidth / 9, 0, 0);

				app1.setLayoutParams(lpapp);

				RelativeLayout.LayoutParams lpapp2 = new RelativeLayout.LayoutParams(
						 screenWidth / 3, screenHeight/ 5);

				lpapp2.setMargins(screenWidth / 20 + screenWidth / 2,
						 screenWidth / 9, 0, 0);
				app2.setLayoutParams(lpapp2);

				RelativeLayout.LayoutParams lpapp3 = new RelativeLayout.LayoutParams(
						screenWidth / 3, screenHeight/ 5);

				lpapp3.setMargins(
						 screenWidth / 20,
						 screenWidth / 9 + screenHeight / 5, 0, 0);
				app3.setLayoutParams(lpapp3);

				RelativeLayout.LayoutParams lpapp4 = new RelativeLayout.LayoutParams(
						screenWidth / 3, screenHeight/ 5);

				lpapp4.setMargins(
						screenWidth / 20 + screenWidth / 2,
						screenWidth / 9 + screenHeight / 5, 0, 0);
				app4.setLayoutParams(lpapp4);

			}

			// The name labels are positioned whether or not the device is online. The first row
			// sits 15 px from the top and the second row at height / 2.1, which is 609 px on a
			// 1280 px screen.
			RelativeLayout.LayoutParams lpapp12 = new RelativeLayout.LayoutParams(
					screenWidth / 3, screenHeight/ 5);

			lpapp12.setMargins(screenWidth / 25, 15, 0, 0);

			app1Name.setLayoutParams(lpapp12);

			RelativeLayout.LayoutParams lpapp22 = new RelativeLayout.LayoutParams(
					screenWidth / 3, screenHeight/ 5);

			lpapp22.setMargins( screenWidth / 25
					+ screenWidth / 2, 15, 0, 0);
			app2Name.setLayoutParams(lpapp22);

			RelativeLayout.LayoutParams lpapp32 = new RelativeLayout.LayoutParams(
					screenWidth / 3, screenHeight/ 5);

			lpapp32.setMargins(screenWidth / 25, (int) (screenHeight / 2.1),
					0, 0);
			app3Name.setLayoutParams(lpapp32);

			RelativeLayout.LayoutParams lpapp42 = new RelativeLayout.LayoutParams(
					screenWidth / 3, screenHeight/ 5);

			lpapp42.setMargins( screenWidth / 25
					+ screenWidth / 2, (int) (screenHeight / 2.1), 0, 0);
			app4Name.setLayoutParams(lpapp42);

			// With fewer than four entries the icons keep their layout images and do not pulse.
			if (LauncherActivity.sponsoredApps != null
					&& LauncherActivity.sponsoredApps.size() >= 4) {
				app1.setImageBitmap(LauncherActivity.sponsoredApps.get(0)
						.getImage());
				app2.setImageBitmap(LauncherActivity.sponsoredApps.get(1)
						.getImage());
				app3.setImageBitmap(LauncherActivity.sponsoredApps.get(2)
						.getImage());
				app4.setImageBitmap(LauncherActivity.sponsoredApps.get(3)
						.getImage());

				app1.startAnimation(scaleAnimation);
				app2.startAnimation(scaleAnimation);
				app3.startAnimation(scaleAnimation);
				app4.startAnimation(scaleAnimation);
			}

			// This check is stricter than the one above: with four to seven entries the icons show
			// and pulse but get no online click handler.
			if (isOnline && LauncherActivity.sponsoredApps != null
					&& LauncherActivity.sponsoredApps.size() >= 8) {
				app1.setOnClickListener(new OnlineAppClick1(this ));
				app2.setOnClickListener(new OnlineAppClick2(this ));
				app3.setOnClickListener(new OnlineAppClick3(this));
				app4.setOnClickListener(new OnlineAppClick4(this));

			}
			no.setOnClickListener(new ExitCancelClick(this ));
			yes.setOnClickListener(new ExitConfirmClick(this));
		} catch (Exception ex) {

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		connectivityChecker = new ConnectionDetector(getApplicationContext());
		// Read only once; later connectivity changes are not re-checked by this activity.
		isOnline = connectivityChecker.isConnectingToInternet();
		if (!isOnline) {

			initViews();
		} else {
			// On this branch initViews is not called directly here.
			progressDialog = ProgressDialog.show(this, null, "please wait...",
					false, false);

			refreshTimer = new Timer();
			initializeTimerTask();
			// The first run comes after one second and then one run every second, on the Timer's
			// own background thread rather than the UI thread.
			refreshTimer.schedule(refreshTask, 1000, 1000);

		}

		// Create the interstitial.
		interstitialAd = new InterstitialAd(this);
		// The ad unit id has to be set before loadAd is called, so these lines keep this order.
		interstitialAd.setAdUnitId(interstitialAdUnitId);

		loadInterstitialAd();

		interstitialAd.setAdListener(new InterstitialListener(this));

	}

	static public String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
	AdView bannerAdView;

	// Adds a banner ad to the activity's banner container and loads it.
	static void loadBannerAd(LauncherActivity activity) {
		// The activity's current layout must contain R.id.banner as a FrameLayout. Any failure
		// here, including a missing or wrongly typed container, is swallowed and leaves no banner.
		try {
			activity.bannerAdView = new AdView(activity);
			activity.bannerAdView.setAdSize(AdSize.BANNER);
			activity.bannerAdView.setAdUnitId(bannerAdUnitId);
			((FrameLayout) activity.findViewById(R.id.banner)).addView(activity.bannerAdView);
			AdRequest adRequest = new AdRequest.Builder().build();
			activity.bannerAdView.loadAd(adRequest);
		} catch (Exception ex) {

		}
	}

	@Override
	protected void onPause() {
		Log.e("", "onPause");
		super.onPause();
	}

	@Override
	protected void onRestart() {
		Log.e("", "onRestart");
		super.onRestart();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		Log.e("", "onResume");
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onStop() {
		Log.e("", "onStop");
		super.onStop();
	}

	/**
	 * refreshTimer is null when the activity started offline, which is why the cancel below is
	 * guarded by a null check.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// the wait for the ad ends with the screen
		if (refreshTimer != null)
			refreshTimer.cancel();
	}

}
