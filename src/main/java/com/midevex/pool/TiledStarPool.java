/*
 * Hands out and takes back TiledStarSprite objects built from a single tiled texture region,
 * reusing returned sprites through GenericPool.
 */
package com.midevex.pool;

import com.midevex.resource.ResourceManager;
import com.midevex.sprites.TiledStarSprite;

public class TiledStarPool extends org.andengine.util.adt.pool.GenericPool<TiledStarSprite>{
    private org.andengine.opengl.texture.region.ITiledTextureRegion region;

    public TiledStarPool(final org.andengine.opengl.texture.region.ITiledTextureRegion region) {
        // The region is checked once here because every later allocation depends on it.
        if (region == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
        else {
            this.region = region;
        }
    }

    @Override
    protected TiledStarSprite onAllocatePoolItem() {
        // GenericPool calls this only when no recycled star is free. The sprite starts at 0,0 and
        // relies on ResourceManager already holding a vertex buffer manager.
        return new TiledStarSprite(0, 0, region, ResourceManager.getInstance().vertexBufferManager);
    }

    @Override
    protected void onHandleObtainItem(final TiledStarSprite pObjectSprite) {
        pObjectSprite.setVisible(true);
        pObjectSprite.setIgnoreUpdate(false);
    }

    @Override
    protected void onHandleRecycleItem(final TiledStarSprite pObjectSprite) {
        pObjectSprite.setVisible(false);
        pObjectSprite.setIgnoreUpdate(true);
    }
}
