// Stand-in for AndEngine: fades an entity from one alpha to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends TimedEntityModifier {
	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha);
	}

	@Override
	protected void onSetValue(IEntity pEntity, float pAlpha) {
		pEntity.setAlpha(pAlpha);
	}
}
