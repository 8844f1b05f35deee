/*
 * AndEngine AnimatedSprite subclass; its constructor only forwards position, tiled texture region
 * and vertex buffer manager.
 */
package com.midevex.sprites;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TiledHeartSprite extends AnimatedSprite {
	public TiledHeartSprite(float pX, float pY, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
	}
}
