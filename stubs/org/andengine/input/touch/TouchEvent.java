// Stand-in for AndEngine: a touch at a point of the scene.
package org.andengine.input.touch;

/**
 * Carries no action or pointer ID here, unlike AndEngine's TouchEvent.
 */
public class TouchEvent {
	private final float mX;
	private final float mY;

	public TouchEvent(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
