// Stand-in for AndEngine: a background of a colour under layers of entities, each layer moving by
// its own factor as the parallax value changes. It draws nothing: it runs the layers' entities.
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

public class ParallaxBackground {
	private final List<ParallaxEntity> mParallaxEntities = new ArrayList<>();

	/**
	 * The colour is dropped here, unlike AndEngine, which keeps it as the background's colour.
	 */
	public ParallaxBackground(float pRed, float pGreen, float pBlue) {
	}

	public void attachParallaxEntity(ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (ParallaxEntity parallaxEntity : mParallaxEntities) {
			parallaxEntity.mEntity.onUpdate(pSecondsElapsed);
		}
	}

	/** A layer's entity; its parallax factor only matters to drawing, which the stand-in does not do. */
	public static class ParallaxEntity {
		final IEntity mEntity;

		public ParallaxEntity(float pParallaxFactor, IEntity pEntity) {
			mEntity = pEntity;
		}
	}
}
