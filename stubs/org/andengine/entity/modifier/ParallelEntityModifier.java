// Stand-in for AndEngine: runs its modifiers side by side until all have ended.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends CompositeEntityModifier {
	public ParallelEntityModifier(IEntityModifier... pModifiers) {
		super(pModifiers);
	}

	@Override
	protected float onAdvance(float pSeconds, IEntity pEntity) {
		float used = 0;
		for (IEntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSeconds, pEntity));
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		for (IEntityModifier modifier : mModifiers) {
			if (!modifier.isFinished()) {
				return false;
			}
		}
		return true;
	}
}
