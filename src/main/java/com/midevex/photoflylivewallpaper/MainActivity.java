/*
 * Runs the wallpaper as an AndEngine live wallpaper service. The engine calls
 * onCreateEngineOptions, onCreateEngine, onCreateResources and onCreateScene in turn. The first
 * reads the screen size into static fields, publishes this service as the static context, opens
 * the default shared preferences and builds a camera covering the whole screen. onCreateScene
 * reads the stored name and asks SceneManager for the menu scene, keeping its callback. Later
 * rebuilds reuse that callback and replace LiveWallpaperScene.currentScene when the orientation
 * changes, or on resume when SettingsPage.dataChanged or this class's preference flag is set.
 */
package com.midevex.photoflylivewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.midevex.resource.ResourceManager;
import com.midevex.resource.SceneManager;
import com.midevex.settingsgroup.SettingsPage;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.ui.IGameInterface.OnCreateResourcesCallback;
import org.andengine.ui.IGameInterface.OnCreateSceneCallback;
import org.andengine.ui.IGameInterface.OnPopulateSceneCallback;

public class MainActivity extends BaseLiveWallpaperService implements
		SharedPreferences.OnSharedPreferenceChangeListener, IAccelerationListener {

	// ===========================================================
	// Fields
	// ===========================================================
	public char firstChar;
	public String nameSuffix;

	public static Context context;
	public static int previewWidth;
	public static int previewHeight;

	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;

	/**
	 * Set by the listener for a change to any preference key; cleared each time the scene is
	 * rebuilt.
	 */
	private boolean preferencesChanged;
	public float sensorOffset;

	/**
	 * Starts false whatever the real orientation is; only the two layout methods change it.
	 */
	public static boolean isLandscape = false;
	public static int screenWidth;
	public static int screenHeight;
	public org.andengine.engine.camera.Camera camera;
	public Engine engine;
	ResourceManager resourceManager;
	/**
	 * Null until onCreateScene runs; every later scene rebuild passes this same callback to
	 * SceneManager.
	 */
	OnCreateSceneCallback sceneCallback;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	String wallpaperName;

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pSensorEvent) {
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences pSharedPreferences, String pKey) {
		this.preferencesChanged = true;
	}

	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps engine updates at 60 per second.
		return new org.andengine.engine.LimitedFPSEngine(pEngineOptions, 60);
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(metrics);

		// Size as the display reports it when the options are built; both values also feed the
		// camera and resolution policy below.
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		Log.e("width*height", previewHeight + " * " + previewWidth);
		this.sensorOffset = 0;

		MainActivity.context = this;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(this);
		this.preferencesEditor = this.preferences.edit();
		// Without this registration onSharedPreferenceChanged never fires and preference edits
		// would not trigger a rebuild on resume.
		this.preferences.registerOnSharedPreferenceChangeListener(this);
		resourceManager = new ResourceManager();
		camera = new org.andengine.engine.camera.Camera(0, 0, screenWidth, screenHeight);
		EngineOptions engineOptions;
		// Lock the orientation to whichever side of the screen is longer
		if (screenWidth < screenHeight) {
			// RatioResolutionPolicy keeps the screen's own aspect ratio when the surface is
			// scaled.
			engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
					new org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy(screenWidth, screenHeight), this.camera);
		} else {
			engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
					new org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy(screenWidth, screenHeight), this.camera);
		}
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		// Holds the screen on while the engine is running.
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return engineOptions;
	}

	@Override
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
		ResourceManager.prepareManager(mEngine, this, this.camera, this.getVertexBufferObjectManager());

		// Invoking the callback lets the engine go on with its startup and reach onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Before the first scene there is nothing to rebuild; it is made for the new orientation.
		if (this.sceneCallback == null)
			return;
		// Any other orientation value leaves the current scene untouched.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			applyLandscapeLayout();
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			applyPortraitLayout();
		}
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
		this.engine = mEngine;
		this.wallpaperName = (this.preferences.getString("name", "wallpaper"));
		// With the default name "wallpaper" this gives firstChar 'w' and nameSuffix "allpaper"; a
		// one-character name gives an empty suffix.
		this.firstChar = this.wallpaperName.charAt(0);
		this.nameSuffix = (this.wallpaperName.length() > 1 ? this.wallpaperName.substring(1, this.wallpaperName
				.length()) : "");
		this.sceneCallback = pOnCreateSceneCallback;
		SceneManager.getInstance().createMenuScene(pOnCreateSceneCallback);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The sensor stays off while paused and is switched back on in onResumeGame.
		this.disableAccelerationSensor();
	}

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
		this.enableAccelerationSensor(this);
		// A rebuild needs an existing scene, a non-null SettingsPage.currentContext, and at least
		// one of the two change flags.
		if (LiveWallpaperScene.currentScene != null) {
			if (SettingsPage.currentContext != null) {
				// Rebuild the scene when the settings were changed
				if ((LiveWallpaperScene.currentScene != null) && (SettingsPage.currentContext != null)
						&& (SettingsPage.dataChanged || this.preferencesChanged)) {
					// Both flags are cleared before rebuilding, so a later resume with no new
					// changes keeps the scene.
					SettingsPage.dataChanged = false;
					this.preferencesChanged = false;
					// The old scene is detached and disposed before SceneManager builds its
					// replacement.
					LiveWallpaperScene.currentScene.detachSelf();
					LiveWallpaperScene.currentScene.disposeScene();
					SceneManager.getInstance().createMenuScene(sceneCallback);
				}
			}
		}
	}

	/**
	 * Differs from applyPortraitLayout only in the isLandscape value it stores; both rebuild the
	 * scene the same way.
	 */
	private void applyLandscapeLayout() {
		isLandscape = true;
		Log.e("", "onConfigurationChanged");

		// Clearing the flags here means pending settings changes are taken up by this rebuild, so
		// the next resume does not rebuild again.
		SettingsPage.dataChanged = false;
		this.preferencesChanged = false;
		LiveWallpaperScene.currentScene.detachSelf();
		LiveWallpaperScene.currentScene.disposeScene();
		SceneManager.getInstance().createMenuScene(sceneCallback);
	}

	private void applyPortraitLayout() {
		isLandscape = false;

		SettingsPage.dataChanged = false;
		this.preferencesChanged = false;
		LiveWallpaperScene.currentScene.detachSelf();
		LiveWallpaperScene.currentScene.disposeScene();
		SceneManager.getInstance().createMenuScene(sceneCallback);
	}
}
