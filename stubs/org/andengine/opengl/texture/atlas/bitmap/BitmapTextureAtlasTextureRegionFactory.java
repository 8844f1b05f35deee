// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (the renderer can't be had here):
// opens and reads the asset; its region prints as the asset's path.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	public static TextureRegion createFromAsset(BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			Context pContext, final String pAssetPath) {
		AssetBitmapTextureAtlasSource source = new AssetBitmapTextureAtlasSource(pContext.getAssets(), pAssetPath);
		pBuildableBitmapTextureAtlas.mSources.add(source);
		return new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, source.getTextureWidth(),
				source.getTextureHeight()) {
			@Override
			public String toString() {
				return pAssetPath;
			}
		};
	}
}
