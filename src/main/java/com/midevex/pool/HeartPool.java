/*
 * Pools HeartSprite objects built from a single texture region, so hearts are reused through
 * GenericPool rather than allocated each time they appear.
 */
package com.midevex.pool;

import com.midevex.resource.ResourceManager;
import com.midevex.sprites.HeartSprite;

public class HeartPool extends org.andengine.util.adt.pool.GenericPool<HeartSprite>{
    private org.andengine.opengl.texture.region.ITextureRegion region;

    public HeartPool(final org.andengine.opengl.texture.region.ITextureRegion region) {
        // A null region is refused at once, since every sprite the pool allocates later would be
        // built from it.
        if (region == null) {
            throw new IllegalArgumentException("The texture region must not be NULL");
        }
        else {
            this.region = region;
        }
    }

    @Override
    protected HeartSprite onAllocatePoolItem() {
        return new HeartSprite(0, 0, region, ResourceManager.getInstance().vertexBufferManager);
    }

    @Override
    protected void onHandleObtainItem(final HeartSprite pObjectSprite) {
        pObjectSprite.setVisible(true);
        pObjectSprite.setIgnoreUpdate(false);
    }

    @Override
    protected void onHandleRecycleItem(final HeartSprite pObjectSprite) {
        pObjectSprite.setVisible(false);
        // Ignoring updates keeps a returned heart from running its per-frame logic while hidden.
        pObjectSprite.setIgnoreUpdate(true);
    }
}
