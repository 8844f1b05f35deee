// Stand-in for AndEngine's EaseElasticOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseElasticOut extends BaseEase {

	public static EaseElasticOut getInstance() {
		return new EaseElasticOut();
	}
}
