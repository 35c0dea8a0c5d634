// Stand-in for AndEngine: moves an entity along a path of points at an even speed over its
// duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class PathModifier extends TimedEntityModifier {
	private final Path mPath;

	public PathModifier(float pDuration, Path pPath) {
		super(pDuration, 0, 1);
		mPath = pPath;
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pFraction) {
		float rest = pFraction * mPath.getLength();
		int i = 1;
		float segment = mPath.getSegmentLength(i);
		while (i < mPath.mCount - 1 && rest > segment) {
			rest -= segment;
			segment = mPath.getSegmentLength(++i);
		}
		float f = segment == 0 ? 1 : Math.min(1, rest / segment);
		pEntity.setPosition(mPath.mXs[i - 1] + (mPath.mXs[i] - mPath.mXs[i - 1]) * f,
				mPath.mYs[i - 1] + (mPath.mYs[i] - mPath.mYs[i - 1]) * f);
	}

	public static class Path {
		private final float[] mXs;
		private final float[] mYs;
		private int mCount;

		public Path(int pCount) {
			mXs = new float[pCount];
			mYs = new float[pCount];
		}

		public Path to(float pX, float pY) {
			mXs[mCount] = pX;
			mYs[mCount] = pY;
			mCount++;
			return this;
		}

		/** The length from point pIndex - 1 to point pIndex. */
		float getSegmentLength(int pIndex) {
			return (float) Math.hypot(mXs[pIndex] - mXs[pIndex - 1], mYs[pIndex] - mYs[pIndex - 1]);
		}

		float getLength() {
			float length = 0;
			for (int i = 1; i < mCount; i++) {
				length += getSegmentLength(i);
			}
			return length;
		}
	}
}
