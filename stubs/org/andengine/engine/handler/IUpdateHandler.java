// Stand-in for AndEngine's IUpdateHandler (the engine can't be had here).
package org.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);
}
