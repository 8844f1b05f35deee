// Stand-in for AndEngine's EaseStrongOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseStrongOut extends BaseEase {

	public static EaseStrongOut getInstance() {
		return new EaseStrongOut();
	}
}
