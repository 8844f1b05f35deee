/*
 * Supplies reusable CircleSprite objects that share one texture region. AndEngine's GenericPool
 * creates a sprite only when none is free, and the hooks below switch a sprite on when it is
 * handed out and off when it is returned.
 */
package com.midevex.pool;

import com.midevex.resource.ResourceManager;
import com.midevex.sprites.CircleSprite;

public class CirclePool extends org.andengine.util.adt.pool.GenericPool<CircleSprite> {
    private org.andengine.opengl.texture.region.ITextureRegion region;

    public CirclePool(final org.andengine.opengl.texture.region.ITextureRegion region) {
        if (region == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
        else {
            this.region = region;
        }
    }

    @Override
    protected CircleSprite onAllocatePoolItem() {
        // New sprites start at 0,0 and need ResourceManager to hold a vertex buffer manager
        // already.
        return new CircleSprite(0, 0, region, ResourceManager.getInstance().vertexBufferManager);
    }

    @Override
    protected void onHandleObtainItem(final CircleSprite pObjectSprite) {
        pObjectSprite.setVisible(true);
        pObjectSprite.setIgnoreUpdate(false);
    }

    @Override
    protected void onHandleRecycleItem(final CircleSprite pObjectSprite) {
        pObjectSprite.setVisible(false);
        pObjectSprite.setIgnoreUpdate(true);
    }
}
