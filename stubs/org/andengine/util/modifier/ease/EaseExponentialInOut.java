// Stand-in for AndEngine's EaseExponentialInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseExponentialInOut extends BaseEase {

	public static EaseExponentialInOut getInstance() {
		return new EaseExponentialInOut();
	}
}
