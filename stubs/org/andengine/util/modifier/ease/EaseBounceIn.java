// Stand-in for AndEngine's EaseBounceIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseBounceIn extends BaseEase {

	public static EaseBounceIn getInstance() {
		return new EaseBounceIn();
	}
}
