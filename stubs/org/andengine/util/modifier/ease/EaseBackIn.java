// Stand-in for AndEngine's EaseBackIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseBackIn extends BaseEase {

	public static EaseBackIn getInstance() {
		return new EaseBackIn();
	}
}
