// Stand-in for AndEngine's EaseQuadOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseQuadOut extends BaseEase {

	public static EaseQuadOut getInstance() {
		return new EaseQuadOut();
	}
}
