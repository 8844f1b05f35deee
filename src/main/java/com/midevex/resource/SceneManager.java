/*
 * Tracks the scene the engine shows and builds the wallpaper's scene on request. createMenuScene
 * reads the default shared preferences, loads resources through ResourceManager unless a flag says
 * not to, creates a LiveWallpaperScene, hands it to the engine through setScene and passes it to
 * the engine's callback.
 */
package com.midevex.resource;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.midevex.photoflylivewallpaper.LiveWallpaperScene;
import com.midevex.photoflylivewallpaper.MainActivity;
import com.midevex.scene.BaseScene;

public class SceneManager {
	//---------------------------------------------
	// VARIABLES
	//---------------------------------------------
	
	private static final SceneManager instance = new SceneManager();
	public SharedPreferences preferences;
	
	public enum SceneType {
		SCENE_MENU,
		SCENE_LOADING,
		SCENE_PREVIEW
	}
	
	// ---------------------------------------------
		// SCENES
		// ---------------------------------------------
	
	private BaseScene menuScene;
	private BaseScene currentScene;
	
	private SceneType sceneType = SceneType.SCENE_PREVIEW;
	/**
	 * This value is copied once, when the singleton is created. prepareManager must therefore have
	 * run before SceneManager is first used, or setScene fails on a null engine.
	 */
	private org.andengine.engine.Engine engine = ResourceManager.getInstance().engine;
	//---------------------------------------------
	// GETTERS AND SETTERS
	//---------------------------------------------
	
	public static SceneManager getInstance() {
		return instance;
	}
	//---------------------------------------------
	// LOAD SCENES
	//---------------------------------------------
	
	public void createMenuScene(org.andengine.ui.IGameInterface.OnCreateSceneCallback callback) {
		try {
			if(ResourceManager.getInstance() != null) {
				preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.context);
				// When fromActivity is true, the resources ResourceManager already holds are
				// reused unchanged.
				if(!preferences.getBoolean("fromActivity", false))
					ResourceManager.getInstance().loadMenuResources();
				
				menuScene = new LiveWallpaperScene();
				currentScene = menuScene;
				
				SceneManager.getInstance().setScene(menuScene);
				
				
				callback.onCreateSceneFinished(menuScene);
			}
		} catch(Exception e) { 
			// A failure before the callback line is only printed, and the callback is then not
			// called.
			e.printStackTrace();
		}
	}
	
	public void setScene(BaseScene scene) {
		engine.setScene(scene);
		currentScene = scene;
		sceneType = scene.getSceneType();
	}
}
