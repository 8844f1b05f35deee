// Stand-in for AndEngine's EaseQuartOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseQuartOut extends BaseEase {

	public static EaseQuartOut getInstance() {
		return new EaseQuartOut();
	}
}
