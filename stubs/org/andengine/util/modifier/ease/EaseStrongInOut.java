// Stand-in for AndEngine's EaseStrongInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseStrongInOut extends BaseEase {

	public static EaseStrongInOut getInstance() {
		return new EaseStrongInOut();
	}
}
