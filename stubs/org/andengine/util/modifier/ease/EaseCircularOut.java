// Stand-in for AndEngine's EaseCircularOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseCircularOut extends BaseEase {

	public static EaseCircularOut getInstance() {
		return new EaseCircularOut();
	}
}
