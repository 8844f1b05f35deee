// Stand-in for AndEngine's EaseElasticIn (the engine can't be had here).
package org.andengine.util.modifier.ease;

public class EaseElasticIn extends BaseEase {

	public static EaseElasticIn getInstance() {
		return new EaseElasticIn();
	}
}
