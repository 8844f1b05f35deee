// Stand-in for AndEngine's IEntity (the engine can't be had here).
package org.andengine.entity;

import org.andengine.entity.modifier.EntityModifier;
import org.andengine.util.color.Color;

public interface IEntity {

	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	Color getColor();

	void registerEntityModifier(EntityModifier pEntityModifier);
}
