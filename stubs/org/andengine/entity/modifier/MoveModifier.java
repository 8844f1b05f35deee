// Stand-in for AndEngine's MoveModifier (the engine can't be had here): moves from one point to
// another along an ease function; x is the spanned value and y follows the same percentage.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier extends SingleValueSpanEntityModifier {

	private float mFromY;
	private float mToY;

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY,
			IEaseFunction pEaseFunction) {
		super(pDuration, pFromX, pToX, pEaseFunction);
		mFromY = pFromY;
		mToY = pToY;
	}

	@Override
	protected void onSetValue(IEntity pItem, float pPercentageDone, float pValue) {
		pItem.setPosition(pValue, mFromY + (mToY - mFromY) * pPercentageDone);
	}

	public void reset(float pDuration, float pFromX, float pToX, float pFromY, float pToY) {
		reset();
		mDuration = pDuration;
		mFromValue = pFromX;
		mToValue = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}
}
