// Stand-in for AndEngine: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final IEntityModifier[] mModifiers;

	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	protected float onAdvance(float pSeconds, IEntity pEntity) {
		float rest = pSeconds;
		for (IEntityModifier modifier : mModifiers) {
			if (rest > 0 && !modifier.isFinished()) {
				rest -= modifier.onUpdate(rest, pEntity);
			}
		}
		return pSeconds - rest;
	}

	@Override
	public boolean isFinished() {
		return mModifiers[mModifiers.length - 1].isFinished();
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
