// Stand-in for AndEngine's EaseBackInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseBackInOut extends BaseEase {

	public static EaseBackInOut getInstance() {
		return new EaseBackInOut();
	}
}
