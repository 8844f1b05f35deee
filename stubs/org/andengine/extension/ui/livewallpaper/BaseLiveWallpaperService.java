// Stand-in for AndEngine's BaseLiveWallpaperService (the engine and renderer can't be had here): a
// real WallpaperService whose wallpaper engine, once created, runs the game life cycle; visibility
// resumes and pauses the game, and touches go to the scene. Nothing is drawn and no sensor is read.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService {

	protected org.andengine.engine.Engine mEngine;

	public abstract EngineOptions onCreateEngineOptions();

	public org.andengine.engine.Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new org.andengine.engine.Engine(pEngineOptions);
	}

	public abstract void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback);

	public abstract void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback);

	public abstract void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback);

	public synchronized void onResumeGame() {
		mEngine.start();
	}

	protected void onPause() {
		mEngine.stop();
	}

	public boolean enableAccelerationSensor(IAccelerationListener pAccelerationListener) {
		return false;
	}

	public boolean disableAccelerationSensor() {
		return false;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public FontManager getFontManager() {
		return mEngine.getFontManager();
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new Engine();
	}

	/**
	 * The wallpaper engine. Being private and named Engine, it hides WallpaperService.Engine from
	 * subclasses, where Engine names AndEngine's engine.
	 */
	private class Engine extends WallpaperService.Engine {

		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			mEngine = onCreateEngine(onCreateEngineOptions());
			onCreateResources(() -> onCreateScene(pScene -> {
				mEngine.setScene(pScene);
				onPopulateScene(pScene, () -> { });
			}));
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible) {
				onResumeGame();
			} else {
				onPause();
			}
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			mEngine.onTouch(pEvent);
		}
	}
}
