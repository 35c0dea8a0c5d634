// Stand-in for AndEngine: a change that runs over time on an item.
package org.andengine.util.modifier;

public interface IModifier<T> {
	/** Moves pItem on by up to pSecondsElapsed; returns the seconds this modifier used. */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/** Makes the modifier run again from its start. */
	void reset();
}
