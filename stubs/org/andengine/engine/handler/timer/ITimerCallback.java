// Stand-in for AndEngine's ITimerCallback (the engine can't be had here).
package org.andengine.engine.handler.timer;

public interface ITimerCallback {

	void onTimePassed(TimerHandler pTimerHandler);
}
