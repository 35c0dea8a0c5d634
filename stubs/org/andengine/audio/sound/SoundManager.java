// Stand-in for AndEngine: holds the Android SoundPool that the sounds load into and play from.
package org.andengine.audio.sound;

import android.media.SoundPool;

public class SoundManager {
	private static final int MAX_STREAMS = 5;

	final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(MAX_STREAMS).build();
}
