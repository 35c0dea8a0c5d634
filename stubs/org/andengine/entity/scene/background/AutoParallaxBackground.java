// Stand-in for AndEngine: a parallax background whose parallax value changes by itself each
// second; as the stand-in draws nothing, that change shows nowhere.
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {
	public AutoParallaxBackground(float pRed, float pGreen, float pBlue, float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
	}
}
