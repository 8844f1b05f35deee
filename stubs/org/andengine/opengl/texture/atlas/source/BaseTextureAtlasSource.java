// Stand-in for AndEngine's BaseTextureAtlasSource (the renderer can't be had here): a source's
// size; no place is kept, as nothing is drawn.
package org.andengine.opengl.texture.atlas.source;

public abstract class BaseTextureAtlasSource {

	protected int mTextureWidth;
	protected int mTextureHeight;

	public BaseTextureAtlasSource(int pTextureX, int pTextureY, int pTextureWidth, int pTextureHeight) {
		mTextureWidth = pTextureWidth;
		mTextureHeight = pTextureHeight;
	}

	public int getTextureWidth() {
		return mTextureWidth;
	}

	public int getTextureHeight() {
		return mTextureHeight;
	}
}
