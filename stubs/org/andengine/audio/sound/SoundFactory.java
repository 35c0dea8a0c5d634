// Stand-in for AndEngine: loads sounds from the app's assets into the sound manager's SoundPool.
package org.andengine.audio.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		try (AssetFileDescriptor fd = pContext.getAssets().openFd(sAssetBasePath + pAssetPath)) {
			// Only loads into the pool; AndEngine also registers the new sound with the
			// SoundManager.
			return new Sound(pSoundManager.mSoundPool, pSoundManager.mSoundPool.load(fd, 1));
		}
	}
}
