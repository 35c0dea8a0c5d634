// Stand-in for AndEngine: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends CompositeEntityModifier {
	public SequenceEntityModifier(IEntityModifier... pModifiers) {
		super(pModifiers);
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
}
