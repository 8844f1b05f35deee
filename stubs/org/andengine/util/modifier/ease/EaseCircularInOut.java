// Stand-in for AndEngine's EaseCircularInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseCircularInOut extends BaseEase {

	public static EaseCircularInOut getInstance() {
		return new EaseCircularInOut();
	}
}
