// Stand-in for AndEngine: runs a scene. While it runs, a Handler on the main looper updates the
// scene once a frame by the seconds since the last one; it draws nothing. Touches on the surface
// reach the scene through the resolution policy.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final EngineOptions mEngineOptions;
	private final long mFrameMillis;
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final SoundManager mSoundManager;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mFrame = this::onFrame;
	private Scene mScene;
	private boolean mRunning;
	private long mLastFrameMillis;
	private float mSurfaceWidth;
	private float mSurfaceHeight;

	public Engine(EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	protected Engine(EngineOptions pEngineOptions, int pFramesPerSecond) {
		mEngineOptions = pEngineOptions;
		mFrameMillis = 1000 / pFramesPerSecond;
		mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		mSurfaceWidth = pEngineOptions.getCamera().getWidth();
		mSurfaceHeight = pEngineOptions.getCamera().getHeight();
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/** Null unless the engine options asked for sound. */
	public SoundManager getSoundManager() {
		// AndEngine's getSoundManager throws IllegalStateException when the options did not enable
		// sound; this stub returns null instead.
		return mSoundManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public boolean isRunning() {
		return mRunning;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastFrameMillis = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, mFrameMillis);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	/** Runs the given code on the thread that updates the scene, here the main looper. */
	public void runOnUpdateThread(Runnable pRunnable) {
		mHandler.post(pRunnable);
	}

	private void onFrame() {
		long now = SystemClock.uptimeMillis();
		if (mScene != null) {
			mScene.onUpdate((now - mLastFrameMillis) / 1000f);
		}
		mLastFrameMillis = now;
		mHandler.postDelayed(mFrame, mFrameMillis);
	}

	public void setSurfaceSize(float pWidth, float pHeight) {
		mSurfaceWidth = pWidth;
		mSurfaceHeight = pHeight;
	}

	public void onTouch(MotionEvent pEvent) {
		if (mScene != null) {
			Camera camera = mEngineOptions.getCamera();
			mScene.onSceneTouchEvent(mEngineOptions.getResolutionPolicy().toSceneTouchEvent(pEvent.getX(), pEvent.getY(), mSurfaceWidth, mSurfaceHeight, camera));
		}
	}
}
