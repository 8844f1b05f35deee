// Stand-in for AndEngine's EaseStrongIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseStrongIn extends BaseEase {

	public static EaseStrongIn getInstance() {
		return new EaseStrongIn();
	}
}
