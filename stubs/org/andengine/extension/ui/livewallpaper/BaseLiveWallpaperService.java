// Stand-in for AndEngine's live wallpaper extension: a WallpaperService that, when created, makes
// its engine and scene through the IGameInterface steps, each started from the callback of the
// one before. The wallpaper engine it gives the system runs the scene while visible and hands its
// touches to the scene.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	protected org.andengine.engine.Engine mEngine;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngine = onCreateEngine(onCreateEngineOptions());
		run(() -> onCreateResources(() ->
				run(() -> onCreateScene(pScene ->
						run(() -> onPopulateScene(pScene, () -> mEngine.setScene(pScene)))))));
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void run(Step pStep) {
		try {
			pStep.run();
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public org.andengine.engine.Engine onCreateEngine(EngineOptions pEngineOptions) {
		return new org.andengine.engine.Engine(pEngineOptions);
	}

	public org.andengine.engine.Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public void onResume() {
		mEngine.start();
	}

	public void onPause() {
		mEngine.stop();
	}

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			@Override
			public void onVisibilityChanged(boolean pVisible) {
				if (pVisible) {
					onResume();
				} else {
					onPause();
				}
			}

			@Override
			public void onSurfaceChanged(SurfaceHolder pHolder, int pFormat, int pWidth, int pHeight) {
				mEngine.setSurfaceSize(pWidth, pHeight);
			}

			@Override
			public void onTouchEvent(MotionEvent pEvent) {
				mEngine.onTouch(pEvent);
			}
		};
	}
}
