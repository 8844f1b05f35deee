/*
 * Base for scenes that copy the shared engine, wallpaper service, camera and vertex buffer manager
 * from ResourceManager, then build their content through createScene.
 */
package com.midevex.scene;

import com.midevex.resource.ResourceManager;
import com.midevex.resource.SceneManager;

import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;

public abstract class BaseScene extends Scene {
	protected ResourceManager resourceManager;
	public org.andengine.engine.Engine engine;
	protected BaseLiveWallpaperService wallpaperService;
	protected org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferManager;
	protected org.andengine.engine.camera.Camera camera;
	//---------------------------------------------
	// CONSTRUCTOR
	//---------------------------------------------
	
	public BaseScene()	{
		this.resourceManager = ResourceManager.getInstance();
		this.engine = resourceManager.engine;
		this.wallpaperService = resourceManager.activity;
		this.vertexBufferManager = resourceManager.vertexBufferManager;
		this.camera = resourceManager.camera;
		// createScene runs inside this constructor, before any subclass field initializers, so it
		// sees those fields at their default values. prepareManager must already have filled
		// ResourceManager.
		createScene();
	}
	
	//---------------------------------------------
	// ABSTRACTION
	//---------------------------------------------
	
	public abstract void createScene();
	public abstract SceneManager.SceneType getSceneType();
}
