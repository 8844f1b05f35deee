// Stand-in for AndEngine's EaseSineInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseSineInOut extends BaseEase {

	public static EaseSineInOut getInstance() {
		return new EaseSineInOut();
	}
}
