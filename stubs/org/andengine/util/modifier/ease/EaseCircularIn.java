// Stand-in for AndEngine's EaseCircularIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseCircularIn extends BaseEase {

	public static EaseCircularIn getInstance() {
		return new EaseCircularIn();
	}
}
