/*
 * Star sprite that plays a one-time effect when touched. It grows, spawns a pooled animated glow
 * that expands and fades, then moves to 100 past the screen height and puts itself back in one of
 * the scene's heart pools. The touched flag blocks a restart while the effect runs and is cleared
 * only when the move ends. Pools, engine and heart height all come from
 * LiveWallpaperScene.currentScene, which must be set before any touch.
 */
package com.midevex.sprites;

import com.midevex.photoflylivewallpaper.LiveWallpaperScene;
import com.midevex.photoflylivewallpaper.MainActivity;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class StarSprite extends Sprite
{
	boolean touched;
	public StarSprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager vbom) {

		super(pX, pY, pTextureRegion, vbom);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		// Touches during a running effect start nothing but are still consumed by the final
		// return.
		if (!touched)
		{
			touched=true;
			// Removes earlier motion so it cannot run alongside the effect.
			clearEntityModifiers();
			clearUpdateHandlers();
			// Over 0.5 s the scale grows by 0.3 from its current X value, for example from 1.0 to
			// 1.3.
			ScaleModifier scaleup=new ScaleModifier(0.5f, getScaleX(), getScaleX() + 0.3f)
			{
				@Override
				protected void onModifierFinished(IEntity pItem) 
				{
					super.onModifierFinished(pItem);
					// The glow comes from the scene's pool and is attached only when it has no
					// parent yet.
					final TiledStarSprite glow= LiveWallpaperScene.currentScene.glowPool.obtainPoolItem();
					
					if (!glow.hasParent()){LiveWallpaperScene.currentScene.attachChild(glow);}
					glow.setColor(pItem.getColor());
					glow.setHeight(getHeightScaled());
					glow.setWidth(getWidthScaled());
					glow.setVisible(true);
					glow.setAlpha(1.0f);
					// Places the glow at the star's x, offset by half the star's scaled height.
					glow.setPosition(getX(), getY() + getHeightScaled() / 2);
					
					
					// The glow grows by 1.0 over 0.6 s, then fades from alpha 1 to 0.6 over 0.5 s.
					ScaleModifier glowScale=new ScaleModifier(0.6f, glow.getScaleX(), glow.getScaleX() + 1.0f)
					{
						@Override
						protected void onModifierFinished(IEntity pEntity) 
						{
							super.onModifierFinished(pEntity);
							AlphaModifier fade=new AlphaModifier(0.5f, 1.0f, 0.6f)
							{
								@Override
								protected void onModifierFinished(IEntity pTarget) 
								{
									super.onModifierFinished(pTarget);
									final TiledStarSprite sprite=(TiledStarSprite)pTarget;
									
									// Clearing modifiers is posted to the update thread instead of
									// being done inside this finish callback.
									LiveWallpaperScene.currentScene.engine.runOnUpdateThread(new Runnable() 
									{
										@Override
										public void run() 
										{
											sprite.clearEntityModifiers();
											sprite.clearUpdateHandlers();
											
										}
									});
									
									// Scale and alpha are reset before recycling, so the next glow
									// taken from the pool starts from scale 1.
									sprite.setScale(1.0f);
									sprite.setAlpha(0.0f);
									LiveWallpaperScene.currentScene.glowPool.recyclePoolItem(sprite);
								}
							};
							fade.setAutoUnregisterWhenFinished(true);
							pEntity.registerEntityModifier(fade);
						}
					};
					glowScale.setAutoUnregisterWhenFinished(true);
					glow.registerEntityModifier(glowScale);
					// Loops two frames, 200 ms each.
					glow.animate(new long[]{200,200},true);
					
					// With y = 400 and screenHeight 1920, dist is 1620, so the 2 s move ends at y
					// = 2020.
					final float dist = MainActivity.screenHeight - getY() + 100;
					MoveModifier up = new MoveModifier(2, getX(), getY(), getX(), getY() + dist, LiveWallpaperScene.flyerGroups[11][1])
					{
						@Override
						protected void onModifierFinished(IEntity pItem) {
							super.onModifierFinished(pItem);
							final StarSprite sprite = (StarSprite) pItem;
							touched=false;
							sprite.setScale(1.0f);
							// Restores the scene's heart height; userData "heart1" sends the
							// sprite to heartPoolOne, anything else to heartPoolTwo.
							sprite.setHeight(LiveWallpaperScene.currentScene.heartHeight);
							("heart1".equals(sprite.getUserData()) ? LiveWallpaperScene.currentScene.heartPoolOne
									: LiveWallpaperScene.currentScene.heartPoolTwo).recyclePoolItem(sprite);
						}
					};
					registerEntityModifier(up);
					up.setAutoUnregisterWhenFinished(true);
				}
			};
			registerEntityModifier(scaleup);
		}
		// Always returns true, so every touch on this area is consumed.
		return true;
	}
	
}
