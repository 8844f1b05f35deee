// Stand-in for AndEngine's IEaseFunction (the engine can't be had here).
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

	float getPercentage(float pSecondsElapsed, float pDuration);
}
