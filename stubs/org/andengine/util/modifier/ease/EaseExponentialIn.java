// Stand-in for AndEngine's EaseExponentialIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseExponentialIn extends BaseEase {

	public static EaseExponentialIn getInstance() {
		return new EaseExponentialIn();
	}
}
