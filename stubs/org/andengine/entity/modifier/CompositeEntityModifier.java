// Stand-in for AndEngine: the base of the modifiers that run other modifiers.
package org.andengine.entity.modifier;

public abstract class CompositeEntityModifier extends EntityModifier {
	protected final IEntityModifier[] mModifiers;

	protected CompositeEntityModifier(IEntityModifier... pModifiers) {
		mModifiers = pModifiers;
	}

	@Override
	public void reset() {
		super.reset();
		for (IEntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
