// Stand-in for AndEngine's IGameInterface (the engine can't be had here): the game life cycle's
// callbacks.
package org.andengine.ui;

import org.andengine.entity.scene.Scene;

public interface IGameInterface {

	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
