// Stand-in for AndEngine's EaseQuintInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseQuintInOut extends BaseEase {

	public static EaseQuintInOut getInstance() {
		return new EaseQuintInOut();
	}
}
