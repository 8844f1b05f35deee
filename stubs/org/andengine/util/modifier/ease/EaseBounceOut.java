// Stand-in for AndEngine's EaseBounceOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseBounceOut extends BaseEase {

	public static EaseBounceOut getInstance() {
		return new EaseBounceOut();
	}
}
