// Stand-in for AndEngine: a modifier that moves one value from pFrom to pTo over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class TimedEntityModifier extends EntityModifier {
	/** Frame times add up in float, so a step this close to the end ends the modifier. */
	private static final float EPSILON = 1e-4f;

	private final float mDuration;
	private final float mFrom;
	private final float mTo;
	private float mElapsed;

	protected TimedEntityModifier(float pDuration, float pFrom, float pTo) {
		mDuration = pDuration;
		mFrom = pFrom;
		mTo = pTo;
	}

	protected abstract void onSetValue(IEntity pEntity, float pValue);

	@Override
	protected float onAdvance(float pSeconds, IEntity pEntity) {
		float rest = mDuration - mElapsed;
		float used = rest - pSeconds < EPSILON ? rest : pSeconds;
		mElapsed = used == rest ? mDuration : mElapsed + used;
		onSetValue(pEntity, mFrom + (mTo - mFrom) * (mDuration == 0 ? 1 : mElapsed / mDuration));
		return used;
	}

	@Override
	public boolean isFinished() {
		return mElapsed >= mDuration;
	}

	@Override
	public void reset() {
		super.reset();
		mElapsed = 0;
	}
}
