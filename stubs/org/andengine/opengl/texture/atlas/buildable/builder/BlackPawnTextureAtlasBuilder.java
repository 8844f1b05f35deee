// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (the renderer can't be had here): checks
// that each source, with its padding, fits inside the atlas's border; nothing is placed.
package org.andengine.opengl.texture.atlas.buildable.builder;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

import java.util.List;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends BitmapTextureAtlas>
		implements ITextureAtlasBuilder<S, T> {

	private final int mBorderSpacing;
	private final int mSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pBorderSpacing, int pSourceSpacing, int pSourcePadding) {
		mBorderSpacing = pBorderSpacing;
		mSourcePadding = pSourcePadding;
	}

	@Override
	public void build(T pTextureAtlas, List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
		int room = 2 * (mBorderSpacing + mSourcePadding);
		for (S source : pTextureAtlasSources) {
			if (source.getTextureWidth() + room > pTextureAtlas.getWidth()
					|| source.getTextureHeight() + room > pTextureAtlas.getHeight()) {
				throw new TextureAtlasBuilderException("Could not build: a source does not fit the atlas.");
			}
		}
	}
}
