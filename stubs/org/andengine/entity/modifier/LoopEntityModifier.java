// Stand-in for AndEngine: runs its modifier again from the start each time it ends, forever.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final IEntityModifier mModifier;

	public LoopEntityModifier(IEntityModifier pModifier) {
		mModifier = pModifier;
	}

	@Override
	protected float onAdvance(float pSeconds, IEntity pEntity) {
		float rest = pSeconds;
		while (rest > 0) {
			float used = mModifier.onUpdate(rest, pEntity);
			rest -= used;
			if (mModifier.isFinished()) {
				mModifier.reset();
			}
			if (used == 0) {
				break;
			}
		}
		return pSeconds;
	}

	@Override
	public boolean isFinished() {
		return false;
	}

	@Override
	public void reset() {
		super.reset();
		mModifier.reset();
	}
}
