/*
 * Plain AndEngine Sprite subclass; its constructor only forwards position, texture region and
 * vertex buffer manager.
 */
package com.midevex.sprites;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class HeartSprite extends Sprite
{
	public HeartSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom) {
		super(pX, pY, pTextureRegion, vbom);
	}
}
