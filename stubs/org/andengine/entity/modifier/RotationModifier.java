// Stand-in for AndEngine: turns an entity from one angle, in degrees, to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends TimedEntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, pFromRotation, pToRotation);
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pRotation) {
		pEntity.setRotation(pRotation);
	}
}
