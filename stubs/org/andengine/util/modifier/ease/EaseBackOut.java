// Stand-in for AndEngine's EaseBackOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseBackOut extends BaseEase {

	public static EaseBackOut getInstance() {
		return new EaseBackOut();
	}
}
