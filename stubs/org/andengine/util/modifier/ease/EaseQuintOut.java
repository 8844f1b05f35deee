// Stand-in for AndEngine's EaseQuintOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseQuintOut extends BaseEase {

	public static EaseQuintOut getInstance() {
		return new EaseQuintOut();
	}
}
