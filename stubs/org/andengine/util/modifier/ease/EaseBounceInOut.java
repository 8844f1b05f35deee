// Stand-in for AndEngine's EaseBounceInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseBounceInOut extends BaseEase {

	public static EaseBounceInOut getInstance() {
		return new EaseBounceInOut();
	}
}
