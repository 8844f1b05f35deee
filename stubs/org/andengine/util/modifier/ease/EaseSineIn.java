// Stand-in for AndEngine's EaseSineIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseSineIn extends BaseEase {

	public static EaseSineIn getInstance() {
		return new EaseSineIn();
	}
}
