// Stand-in for AndEngine's EaseSineOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseSineOut extends BaseEase {

	public static EaseSineOut getInstance() {
		return new EaseSineOut();
	}
}
