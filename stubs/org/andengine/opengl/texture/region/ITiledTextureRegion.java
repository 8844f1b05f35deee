// Stand-in for AndEngine's ITiledTextureRegion (the renderer can't be had here).
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

	int getTileCount();
}
