// Stand-in for AndEngine's LimitedFPSEngine (the engine can't be had here): updates at most
// pFramesPerSecond times a second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {

	public LimitedFPSEngine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		super(pEngineOptions);
		mFrameMillis = Math.max(mFrameMillis, 1000 / pFramesPerSecond);
	}
}
