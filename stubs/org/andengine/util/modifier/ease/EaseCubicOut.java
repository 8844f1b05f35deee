// Stand-in for AndEngine's EaseCubicOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseCubicOut extends BaseEase {

	public static EaseCubicOut getInstance() {
		return new EaseCubicOut();
	}
}
