// Stand-in for AndEngine: an entity showing a texture region, as big as the region. As a touch
// area it takes the touches that fall inside its bounds.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {
	private final ITextureRegion mTextureRegion;

	public Sprite(float pX, float pY, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mTextureRegion = pTextureRegion;
	}

	public float getWidth() {
		return mTextureRegion.getWidth();
	}

	public float getHeight() {
		return mTextureRegion.getHeight();
	}

	public boolean contains(float pX, float pY) {
		// Tests the unscaled, unrotated box from the position, unlike AndEngine, which tests the
		// shape's transformed corners.
		return pX >= getX() && pX < getX() + getWidth() && pY >= getY() && pY < getY() + getHeight();
	}

	/** Answers whether the touch was handled; none is unless a subclass says so. */
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		return false;
	}
}
