// Stand-in for AndEngine's EaseCubicIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseCubicIn extends BaseEase {

	public static EaseCubicIn getInstance() {
		return new EaseCubicIn();
	}
}
