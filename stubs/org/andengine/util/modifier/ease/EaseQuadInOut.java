// Stand-in for AndEngine's EaseQuadInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseQuadInOut extends BaseEase {

	public static EaseQuadInOut getInstance() {
		return new EaseQuadInOut();
	}
}
