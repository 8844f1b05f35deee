// Stand-in for AndEngine's SingleValueSpanEntityModifier (the engine can't be had here): a value
// going from one number to another over a duration, along an ease function.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * On start this stub sets no value, unlike AndEngine, whose span modifiers set the from value when
 * they initialize; here the first value is set only by the first update.
 */
public abstract class SingleValueSpanEntityModifier extends EntityModifier {

	protected float mDuration;
	protected float mFromValue;
	protected float mToValue;
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue,
			IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
		mEaseFunction = pEaseFunction;
	}

	@Override
	protected float onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
		float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		float percentageDone = mEaseFunction.getPercentage(mSecondsElapsed, mDuration);
		onSetValue(pItem, percentageDone, mFromValue + (mToValue - mFromValue) * percentageDone);
		return used;
	}

	@Override
	protected boolean isDone() {
		return mSecondsElapsed >= mDuration;
	}

	protected abstract void onSetValue(IEntity pItem, float pPercentageDone, float pValue);

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}
}
