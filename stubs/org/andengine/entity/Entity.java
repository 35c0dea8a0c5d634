// Stand-in for AndEngine: keeps an entity's state (top-left position, scale, rotation in degrees,
// alpha), its children and its modifiers. It draws nothing. The lists may change while a frame
// runs (a finished modifier leaves, a listener adds one), so they are copy-on-write.
package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private final List<IEntity> mChildren = new CopyOnWriteArrayList<>();
	private final List<IEntityModifier> mModifiers = new CopyOnWriteArrayList<>();
	private float mX;
	private float mY;
	private float mScale = 1;
	private float mScaleCenterY;
	private float mRotation;
	private float mAlpha = 1;

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getScale() {
		return mScale;
	}

	public float getRotation() {
		return mRotation;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	@Override
	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public void setScale(float pScale) {
		mScale = pScale;
	}

	/** The height, from the top, that scaling pivots on. */
	public void setScaleCenterY(float pScaleCenterY) {
		// Only stored here, and nothing reads it; AndEngine uses it as the pivot when it draws the
		// entity scaled.
		mScaleCenterY = pScaleCenterY;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	@Override
	public void attachChild(IEntity pEntity) {
		mChildren.add(pEntity);
	}

	@Override
	public void registerEntityModifier(IEntityModifier pModifier) {
		mModifiers.add(pModifier);
	}

	@Override
	public void clearEntityModifiers() {
		mModifiers.clear();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		for (IEntityModifier modifier : mModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				mModifiers.remove(modifier);
			}
		}
		for (IEntity child : mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
