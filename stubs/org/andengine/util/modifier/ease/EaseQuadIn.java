// Stand-in for AndEngine's EaseQuadIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseQuadIn extends BaseEase {

	public static EaseQuadIn getInstance() {
		return new EaseQuadIn();
	}
}
