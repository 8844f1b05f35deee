// Stand-in for AndEngine's AnimatedSprite (the renderer can't be had here): a sprite that shows one
// tile of a tiled region at a time and can step through them by frame durations.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * This stub extends Sprite directly, where AndEngine has TiledSprite between the two, and offers
 * one animate call with no animation listener, where AndEngine's AnimatedSprite also has overloads
 * that take one.
 */
public class AnimatedSprite extends Sprite {

	private final int mTileCount;
	private int mCurrentTileIndex;
	private long[] mFrameDurations;
	private boolean mLoop;
	private float mAnimationMillis;

	public AnimatedSprite(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(int pTileIndex) {
		if (pTileIndex < 0 || pTileIndex >= mTileCount) {
			throw new IndexOutOfBoundsException("tile " + pTileIndex + " of " + mTileCount);
		}
		mCurrentTileIndex = pTileIndex;
	}

	public void animate(long[] pFrameDurations, boolean pLoop) {
		if (pFrameDurations.length != mTileCount) {
			throw new IllegalArgumentException("pFrameDurations must have a length of " + mTileCount);
		}
		mFrameDurations = pFrameDurations;
		mLoop = pLoop;
		mAnimationMillis = 0;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrameDurations == null) {
			return;
		}
		long total = 0;
		for (long duration : mFrameDurations) {
			total += duration;
		}
		mAnimationMillis += pSecondsElapsed * 1000;
		if (!mLoop && mAnimationMillis >= total) {
			mCurrentTileIndex = mFrameDurations.length - 1;
			mFrameDurations = null;
			return;
		}
		float time = mAnimationMillis % total;
		int frame = 0;
		while (time >= mFrameDurations[frame]) {
			time -= mFrameDurations[frame++];
		}
		mCurrentTileIndex = frame;
	}
}
