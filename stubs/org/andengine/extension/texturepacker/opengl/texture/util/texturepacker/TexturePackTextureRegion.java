// Stand-in for AndEngine's TexturePackTextureRegion (the renderer can't be had here): a region of a
// texture pack, under the name of the image it came from.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;

public class TexturePackTextureRegion extends TextureRegion {

	private final String mSource;

	public TexturePackTextureRegion(BitmapTextureAtlas pTexture, int pX, int pY, int pWidth, int pHeight,
			String pSource) {
		super(pTexture, pX, pY, pWidth, pHeight);
		mSource = pSource;
	}

	public String getSource() {
		return mSource;
	}
}
