/*
 * Recycles StarSprite objects drawn from one texture region. GenericPool calls the allocate hook
 * only when its free list is empty, and the obtain and recycle hooks toggle visibility and
 * updating.
 */
package com.midevex.pool;

import com.midevex.resource.ResourceManager;
import com.midevex.sprites.StarSprite;

public class StarPool extends org.andengine.util.adt.pool.GenericPool<StarSprite> {
    private org.andengine.opengl.texture.region.ITextureRegion region;

    public StarPool(final org.andengine.opengl.texture.region.ITextureRegion region) {
        if (region == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
        else {
            this.region = region;
        }
    }

    @Override
    protected StarSprite onAllocatePoolItem() {
        return new StarSprite(0, 0, region, ResourceManager.getInstance().vertexBufferManager);
    }

    @Override
    protected void onHandleObtainItem(final StarSprite pObjectSprite) {
        // An obtained star may be a recycled one left hidden and frozen, so both flags are
        // restored here.
        pObjectSprite.setVisible(true);
        pObjectSprite.setIgnoreUpdate(false);
    }

    @Override
    protected void onHandleRecycleItem(final StarSprite pObjectSprite) {
        pObjectSprite.setVisible(false);
        pObjectSprite.setIgnoreUpdate(true);
    }
}
