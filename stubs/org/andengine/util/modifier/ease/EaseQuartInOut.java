// Stand-in for AndEngine's EaseQuartInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseQuartInOut extends BaseEase {

	public static EaseQuartInOut getInstance() {
		return new EaseQuartInOut();
	}
}
