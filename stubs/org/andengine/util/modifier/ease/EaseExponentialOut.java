// Stand-in for AndEngine's EaseExponentialOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseExponentialOut extends BaseEase {

	public static EaseExponentialOut getInstance() {
		return new EaseExponentialOut();
	}
}
