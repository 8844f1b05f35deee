// Stand-in for AndEngine's Font (the renderer can't be had here): loading it loads its texture;
// no glyphs are made.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {

	private final BitmapTextureAtlas mTexture;

	public Font(FontManager pFontManager, BitmapTextureAtlas pTexture, Typeface pTypeface, float pSize,
			boolean pAntiAlias, int pColor) {
		mTexture = pTexture;
	}

	public void load() {
		mTexture.load();
	}
}
