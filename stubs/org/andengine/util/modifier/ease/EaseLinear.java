// Stand-in for AndEngine's EaseLinear (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseLinear extends BaseEase {

	public static EaseLinear getInstance() {
		return new EaseLinear();
	}
}
