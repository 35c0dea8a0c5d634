// Stand-in for AndEngine: a texture region cut into equal tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITextureRegion {
	private final float mTileWidth;
	private final float mTileHeight;

	public TiledTextureRegion(float pTileWidth, float pTileHeight) {
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
	}

	@Override
	public float getWidth() {
		return mTileWidth;
	}

	@Override
	public float getHeight() {
		return mTileHeight;
	}
}
