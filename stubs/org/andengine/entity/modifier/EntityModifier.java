// Stand-in for AndEngine: the base of the entity modifiers. Listeners hear onModifierStarted on
// the first update and onModifierFinished on the update that ends the modifier.
package org.andengine.entity.modifier;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

public abstract class EntityModifier implements IEntityModifier {
	private final List<IEntityModifierListener> mListeners = new ArrayList<>();
	private boolean mStarted;

	/** Moves pEntity on by up to pSeconds; returns the seconds used. */
	protected abstract float onAdvance(float pSeconds, IEntity pEntity);

	@Override
	public final float onUpdate(float pSeconds, IEntity pEntity) {
		if (isFinished()) {
			return 0;
		}
		if (!mStarted) {
			mStarted = true;
			for (IEntityModifierListener listener : mListeners) {
				listener.onModifierStarted(this, pEntity);
			}
		}
		float used = onAdvance(pSeconds, pEntity);
		if (isFinished()) {
			for (IEntityModifierListener listener : mListeners) {
				listener.onModifierFinished(this, pEntity);
			}
		}
		return used;
	}

	@Override
	public void reset() {
		mStarted = false;
	}

	@Override
	public void addModifierListener(IEntityModifierListener pListener) {
		mListeners.add(pListener);
	}
}
