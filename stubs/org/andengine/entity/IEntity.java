// Stand-in for AndEngine: a thing in the scene, with its place, size factor, angle, opacity,
// children and modifiers.
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	void attachChild(IEntity pEntity);

	void registerEntityModifier(IEntityModifier pModifier);

	void clearEntityModifiers();

	/** Runs the entity's modifiers, then its children's, by pSecondsElapsed. */
	void onUpdate(float pSecondsElapsed);
}
