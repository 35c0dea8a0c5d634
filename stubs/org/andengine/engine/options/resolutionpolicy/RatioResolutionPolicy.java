// Stand-in for AndEngine: shows the camera at a fixed ratio, letterboxed in the middle of the
// surface instead of stretched.
package org.andengine.engine.options.resolutionpolicy;

import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

public class RatioResolutionPolicy {
	private final float mRatio;

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
		mRatio = pWidthRatio / pHeightRatio;
	}

	/** Maps a point of a surface of the given size to the point of pCamera's scene shown there. */
	public TouchEvent toSceneTouchEvent(float pX, float pY, float pSurfaceWidth, float pSurfaceHeight, Camera pCamera) {
		float width = Math.min(pSurfaceWidth, pSurfaceHeight * mRatio);
		float height = width / mRatio;
		return new TouchEvent(pCamera.getXMin() + (pX - (pSurfaceWidth - width) / 2) * pCamera.getWidth() / width,
				pCamera.getYMin() + (pY - (pSurfaceHeight - height) / 2) * pCamera.getHeight() / height);
	}
}
