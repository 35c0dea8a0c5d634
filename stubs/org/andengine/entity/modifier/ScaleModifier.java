// Stand-in for AndEngine: scales an entity from one factor to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ScaleModifier extends TimedEntityModifier {
	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		super(pDuration, pFromScale, pToScale);
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pScale) {
		pEntity.setScale(pScale);
	}
}
