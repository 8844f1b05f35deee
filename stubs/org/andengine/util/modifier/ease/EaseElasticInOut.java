// Stand-in for AndEngine's EaseElasticInOut (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseElasticInOut extends BaseEase {

	public static EaseElasticInOut getInstance() {
		return new EaseElasticInOut();
	}
}
