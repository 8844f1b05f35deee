// Stand-in for AndEngine's TouchEvent (the engine can't be had here): a touch in scene coordinates.
package org.andengine.input.touch;

public class TouchEvent {

	private final float mX;
	private final float mY;

	public TouchEvent(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
