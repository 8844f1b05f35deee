// Stand-in for AndEngine's EaseCubicInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseCubicInOut extends BaseEase {

	public static EaseCubicInOut getInstance() {
		return new EaseCubicInOut();
	}
}
