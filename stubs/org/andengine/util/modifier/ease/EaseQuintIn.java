// Stand-in for AndEngine's EaseQuintIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseQuintIn extends BaseEase {

	public static EaseQuintIn getInstance() {
		return new EaseQuintIn();
	}
}
