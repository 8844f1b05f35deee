// Stand-in for AndEngine's TexturePackTextureRegionLibrary (the renderer can't be had here): the
// regions of a texture pack by source name; an unknown name gives null.
package org.andengine.extension.texturepacker.opengl.texture.util.texturepacker;

import java.util.HashMap;

public class TexturePackTextureRegionLibrary {

	private final HashMap<String, TexturePackTextureRegion> mSourceMapping = new HashMap<>();

	void put(TexturePackTextureRegion pTexturePackTextureRegion) {
		mSourceMapping.put(pTexturePackTextureRegion.getSource(), pTexturePackTextureRegion);
	}

	public TexturePackTextureRegion get(String pSource) {
		return mSourceMapping.get(pSource);
	}
}
