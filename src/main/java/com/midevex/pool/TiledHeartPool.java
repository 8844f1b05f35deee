/*
 * Pools TiledHeartSprite objects that share one tiled texture region, so animated hearts can be
 * handed out and returned without new allocation. Allocation builds a sprite at 0,0 using
 * ResourceManager's vertex buffer manager, so that manager must be set before the first obtain.
 */
package com.midevex.pool;

import com.midevex.resource.ResourceManager;
import com.midevex.sprites.TiledHeartSprite;

public class TiledHeartPool extends org.andengine.util.adt.pool.GenericPool<TiledHeartSprite>{
    private org.andengine.opengl.texture.region.ITiledTextureRegion region;

    public TiledHeartPool(final org.andengine.opengl.texture.region.ITiledTextureRegion region) {
        if (region == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
        else {
            this.region = region;
        }
    }

    @Override
    protected TiledHeartSprite onAllocatePoolItem() {
        return new TiledHeartSprite(0, 0, region,
                ResourceManager.getInstance().vertexBufferManager);
    }

    @Override
    protected void onHandleObtainItem(final TiledHeartSprite pObjectSprite) {
        pObjectSprite.setVisible(true);
        pObjectSprite.setIgnoreUpdate(false);
    }

    @Override
    protected void onHandleRecycleItem(final TiledHeartSprite pObjectSprite) {
        // Hiding and freezing a returned sprite stops it from being drawn or animated until it is
        // obtained again.
        pObjectSprite.setVisible(false);
        pObjectSprite.setIgnoreUpdate(true);
    }
}
