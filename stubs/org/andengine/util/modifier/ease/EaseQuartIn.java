// Stand-in for AndEngine's EaseQuartIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseQuartIn extends BaseEase {

	public static EaseQuartIn getInstance() {
		return new EaseQuartIn();
	}
}
