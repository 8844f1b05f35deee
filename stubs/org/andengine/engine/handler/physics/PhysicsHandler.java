// Stand-in for AndEngine's PhysicsHandler (the engine can't be had here): moves its entity by its
// velocity, in pixels per second.
package org.andengine.engine.handler.physics;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

public class PhysicsHandler implements IUpdateHandler {

	private final IEntity mEntity;
	private float mVelocityX;
	private float mVelocityY;

	public PhysicsHandler(IEntity pEntity) {
		mEntity = pEntity;
	}

	public void setVelocityX(float pVelocityX) {
		mVelocityX = pVelocityX;
	}

	public void setVelocityY(float pVelocityY) {
		mVelocityY = pVelocityY;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		onUpdate(pSecondsElapsed, mEntity);
	}

	protected void onUpdate(float pSecondsElapsed, IEntity pEntity) {
		pEntity.setPosition(pEntity.getX() + mVelocityX * pSecondsElapsed,
				pEntity.getY() + mVelocityY * pSecondsElapsed);
	}
}
