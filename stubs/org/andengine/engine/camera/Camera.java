// Stand-in for AndEngine's Camera (the engine can't be had here): the scene area shown.
package org.andengine.engine.camera;

public class Camera {

	private final float mXMin;
	private final float mYMax;

	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mXMin = pX;
		mYMax = pY + pHeight;
	}

	public float getXMin() {
		return mXMin;
	}

	public float getYMax() {
		return mYMax;
	}
}
