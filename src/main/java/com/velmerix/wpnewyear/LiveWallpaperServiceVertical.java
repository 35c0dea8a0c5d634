/*
 * Runs an Android live wallpaper on AndEngine: a fixed portrait 720x1280 camera drawn at no more
 * than 10 frames per second. The engine calls onCreateEngineOptions, onCreateEngine,
 * onCreateResources, onCreateScene and onPopulateScene in that order. The texture atlases and
 * sounds loaded in onCreateResources feed the sprites that onCreateScene builds: a static
 * background, six sparkles rising in endless loops, a house that shakes when touched, and two
 * pools of ten firework sprites parked off the visible area. Touching the house launches the large
 * pool in one burst. Any other scene touch, and a Timer that onResume starts only when
 * isFirework() is true, fans out the small pool through createSpark; onPause cancels that Timer.
 */
package com.velmerix.wpnewyear;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.PathModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;
import org.andengine.util.modifier.IModifier;

/**
 * Registers itself as the scene's touch listener in onCreateScene, so scene touches arrive at
 * onSceneTouchEvent.
 */
public class LiveWallpaperServiceVertical extends BaseLiveWallpaperService implements IOnSceneTouchListener {
	// ===========================================================
	// Constants
	// ===========================================================
	private static int CAMERA_WIDTH = 720;
	/**
	 * The camera, the resolution policy and the background atlas all use this size, so the
	 * background image must fit within it.
	 */
	private static int CAMERA_HEIGHT = 1280;
	/**
	 * createSpark builds exactly ten paths in an array of this size and reads path[9]. A value
	 * below 10 throws there. A value above 10 leaves the last slot null, so the guard in
	 * createSpark skips every burst.
	 */
	private static final int MAX_SMALLFIREWORK = 10;
	/**
	 * The house listener indexes firework[0] to firework[9] directly, so this must stay at least
	 * 10.
	 */
	private static final int MAX_firework = 10;
	private static final String TAG = "LiveWallpaperServiceVertical";

	/**
	 * Passed to LimitedFPSEngine in onCreateEngine as the frame cap.
	 */
	private static final int MAX_FRAMES_PER_SECOND = 10;

	/**
	 * Parking spot up and to the left of the camera origin, where pooled sprites wait until a
	 * burst moves them.
	 */
	int offscreenX = -200;
	int offscreenY = -200;
	boolean bSparkling = false;

	// ===========================================================
	// Fields
	// ===========================================================
	private ITextureRegion mBackgroundGrave;
	private ITextureRegion mHouse;
	/**
	 * Each atlas below is filled with regions at fixed offsets, then loaded once.
	 */
	private BitmapTextureAtlas mAutoParallaxBackgroundTexture;
	private BitmapTextureAtlas msparkleTexture;
	private BitmapTextureAtlas mfireworkTexture;
	private BitmapTextureAtlas mHouseTexture;

	/**
	 * Each region is a 1x1 tile, so an AnimatedSprite built on it has a single frame.
	 */
	private TiledTextureRegion mfirework1;
	private TiledTextureRegion mfirework2;
	private TiledTextureRegion mfirework3;
	private TiledTextureRegion mfirework4;
	private TiledTextureRegion mfirework5;
	private TiledTextureRegion mfirework6;
	private TiledTextureRegion mfirework7;
	private TiledTextureRegion mfirework8;
	private TiledTextureRegion mfirework9;
	private TiledTextureRegion mfirework10;

	/**
	 * These regions reuse some of the firework images on their own atlas.
	 */
	private TiledTextureRegion msparkle1;
	private TiledTextureRegion msparkle2;
	private TiledTextureRegion msparkle3;
	private TiledTextureRegion msparkle4;
	private TiledTextureRegion msparkle5;
	private TiledTextureRegion msparkle6;

	private Camera mCamera;
	private Scene mScene;

	/**
	 * The declared type is Sprite, but onCreateScene assigns AnimatedSprite instances.
	 */
	Sprite sparkle1;
	Sprite sparkle2;
	Sprite sparkle3;
	Sprite sparkle4;
	Sprite sparkle5;
	Sprite sparkle6;
	/**
	 * Filled in onCreateScene. The house touch listener assumes all ten entries are present.
	 */
	AnimatedSprite firework[] = new AnimatedSprite[MAX_firework];
	AnimatedSprite Smallfirework[] = new AnimatedSprite[MAX_SMALLFIREWORK];

	Sprite spriteBackgroundGrave;
	Sprite House;
	/**
	 * Set when a shake starts and cleared only when the last rotation step finishes, so touches
	 * during a shake do not stack new sequences.
	 */
	boolean bHouseOpening = false;

	/**
	 * getPref replaces this on every onResume, so the initial true holds only until the first
	 * resume.
	 */
	private boolean mSoundOn = true;
	private Sound mDoorSound;
	private Sound mfireworkSound;

	private boolean resetTimerOn = false;
	/**
	 * Created in onCreateEngineOptions, cancelled and nulled in onPause, and rebuilt in onResume.
	 */
	private Timer mTimer;
	private ResetTimerTask resetTimerTask;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public EngineOptions onCreateEngineOptions() {

		// A cancelled Timer cannot schedule again, which is why onPause nulls it and onResume
		// makes a new one.
		mTimer = new Timer();
		DisplayMetrics displayMetrics = new DisplayMetrics();
		Display display;
		int rotation;
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);

		wm.getDefaultDisplay().getMetrics(displayMetrics);
		display = wm.getDefaultDisplay();
		rotation = display.getRotation();

		// The camera covers 0..720 by 0..1280. All sprite coordinates in this class are in this
		// space.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The true argument requests full screen. RatioResolutionPolicy keeps the 720:1280 aspect
		// ratio on any screen size by leaving unused bars.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera);
		// Sound must be enabled in the options before SoundFactory can create sounds from the
		// engine's sound manager.
		engineOptions.getAudioOptions().setNeedsSound(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback createResourcesCallback) throws Exception {
		SoundFactory.setAssetBasePath("mfx/");
		// If either asset fails to load, the exception is only printed. The sound fields can stay
		// null, and resource loading goes on.
		try
		{
			mDoorSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), getApplicationContext(), "door.wav");
			mfireworkSound = SoundFactory.createSoundFromAsset(mEngine.getSoundManager(), getApplicationContext(), "ghost.wav");

		} catch (Exception e)
		{
			e.printStackTrace();
		}

		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// The atlas matches the camera size, so the background image is placed whole at (0,0).
		this.mAutoParallaxBackgroundTexture = new BitmapTextureAtlas(this.getTextureManager(), CAMERA_WIDTH, CAMERA_HEIGHT);
		this.mBackgroundGrave = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mAutoParallaxBackgroundTexture, this, "newyearbackground.png", 0, 0);
		this.mAutoParallaxBackgroundTexture.load();

		// The six sparkle images sit side by side at 200-pixel steps in a 1200x250 strip.
		this.msparkleTexture = new BitmapTextureAtlas(this.getTextureManager(), 1200, 250);
		this.msparkle1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.msparkleTexture, this, "firework8.png", 0, 0, 1, 1);
		this.msparkle2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.msparkleTexture, this, "firework10.png", 200, 0, 1, 1);
		this.msparkle3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.msparkleTexture, this, "firework3.png", 400, 0, 1, 1);
		this.msparkle4 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.msparkleTexture, this, "firework4.png", 600, 0, 1, 1);
		this.msparkle5 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.msparkleTexture, this, "firework6.png", 800, 0, 1, 1);
		this.msparkle6 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.msparkleTexture, this, "firework7.png", 1000, 0, 1, 1);
		// The regions must all be placed before load() uploads the atlas.
		this.msparkleTexture.load();

		// Offsets run left to right, and each one must clear the width of the image before it.
		// Otherwise regions overlap in the shared atlas.
		this.mfireworkTexture = new BitmapTextureAtlas(this.getTextureManager(), 1886, 250);
		this.mfirework1 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mfireworkTexture, this, "firework1.png", 0, 0, 1, 1);
		this.mfirework2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mfireworkTexture, this, "firework2.png", 200, 0, 1, 1);
		this.mfirework3 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mfireworkTexture, this, "firework3.png", 450, 0, 1, 1);
		this.mfirework4 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mfireworkTexture, this, "firework4.png", 609, 0, 1, 1);
		this.mfirework5 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mfireworkTexture, this, "firework5.png", 809, 0, 1, 1);
		this.mfirework6 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mfireworkTexture, this, "firework6.png", 1059, 0, 1, 1);
		this.mfirework7 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mfireworkTexture, this, "firework7.png",
		        1257, 0, 1, 1);
		this.mfirework8 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mfireworkTexture, this, "firework8.png", 1437, 0, 1, 1);
		this.mfirework9 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mfireworkTexture, this, "firework9.png", 1558, 0, 1, 1);
		this.mfirework10 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(this.mfireworkTexture, this, "firework10.png", 1758, 0, 1, 1);
		this.mfireworkTexture.load();

		this.mHouseTexture = new BitmapTextureAtlas(this.getTextureManager(), 719, 483);
		this.mHouse = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.mHouseTexture, this, "newyearhouse.png", 0, 0);
		this.mHouseTexture.load();

		// The engine waits for this callback before calling onCreateScene, so it must come after
		// every atlas is loaded.
		createResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public org.andengine.engine.Engine onCreateEngine(EngineOptions pEngineOptions) {
		// LimitedFPSEngine holds updates and redraws to MAX_FRAMES_PER_SECOND, so modifier
		// durations stay in seconds while motion steps coarsely.
		return new LimitedFPSEngine(pEngineOptions, MAX_FRAMES_PER_SECOND);
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback createSceneCallback) throws Exception {
		this.mScene = new Scene();
		// With binding on, moves and the release after a press on House keep going to House even
		// if the finger leaves it.
		this.mScene.setTouchAreaBindingOnActionDownEnabled(true);
		this.mScene.setOnSceneTouchListener(this);

		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();

		///////////////////////
		//  배경   
		///////////////////////
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 3);
		// The background clears to black. Its change rate of 3 has no visible effect because the
		// only entity has a parallax factor of 0.
		this.spriteBackgroundGrave = new Sprite(0, 0, this.mBackgroundGrave, vertexBufferObjectManager);

		// A factor of 0.0 multiplies the scroll offset to zero, so the background image never
		// moves.
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, this.spriteBackgroundGrave));

		mScene.setBackground(autoParallaxBackground);

		// Shared launch point for all six sparkles. Each PathModifier moves its sprite to (270,
		// 610) on the first update, overriding the constructor position.
		int bottomX = 270, bottomY = 610;
		sparkle1 = new AnimatedSprite(360, 620, msparkle1, vertexBufferObjectManager);
		// Scaling around the bottom edge keeps each sparkle's base in place when it is halved.
		sparkle1.setScaleCenterY(msparkle1.getHeight());
		sparkle1.setScale(0.5f);
		// Travels from (270, 610) up to (275, 150) in 2 s. LoopEntityModifier then restarts it, so
		// the sprite jumps back to the launch point each cycle.
		PathModifier.Path sparkle1path1 = new PathModifier.Path(2).to(bottomX, bottomY).to(bottomX + 5, 150);
		sparkle1.registerEntityModifier(new LoopEntityModifier(new PathModifier(2, sparkle1path1)));
		mScene.attachChild(sparkle1);

		sparkle2 = new AnimatedSprite(360, 640, msparkle2, vertexBufferObjectManager);
		sparkle2.setScaleCenterY(msparkle2.getHeight());
		sparkle2.setScale(0.5f);
		PathModifier.Path sparklepath2 = new PathModifier.Path(2).to(bottomX, bottomY).to(bottomX - 25, 150);
		// Durations of 2, 3, 4, 4, 2.5 and 2 s keep the six loops out of step with each other.
		sparkle2.registerEntityModifier(new LoopEntityModifier(new PathModifier(3, sparklepath2)));
		mScene.attachChild(sparkle2);

		sparkle3 = new AnimatedSprite(360, 640, msparkle3, vertexBufferObjectManager);
		sparkle3.setScaleCenterY(msparkle3.getHeight());
		sparkle3.setScale(0.5f);
		PathModifier.Path sparklepath3 = new PathModifier.Path(2).to(bottomX, bottomY).to(bottomX + 30, 200);
		sparkle3.registerEntityModifier(new LoopEntityModifier(new PathModifier(4, sparklepath3)));
		mScene.attachChild(sparkle3);

		sparkle4 = new AnimatedSprite(360, 640, msparkle4, vertexBufferObjectManager);
		sparkle4.setScaleCenterY(msparkle4.getHeight());
		sparkle4.setScale(0.4f);
		PathModifier.Path sparklepath4 = new PathModifier.Path(2).to(bottomX, bottomY).to(bottomX + 50, 100);
		sparkle4.registerEntityModifier(new LoopEntityModifier(new PathModifier(4, sparklepath4)));
		mScene.attachChild(sparkle4);

		sparkle5 = new AnimatedSprite(360, 640, msparkle5, vertexBufferObjectManager);
		sparkle5.setScaleCenterY(msparkle5.getHeight());
		sparkle5.setScale(0.4f);
		PathModifier.Path sparklepath5 = new PathModifier.Path(2).to(bottomX, bottomY).to(bottomX - 70, 200);
		sparkle5.registerEntityModifier(new LoopEntityModifier(new PathModifier(2.5f, sparklepath5)));
		mScene.attachChild(sparkle5);

		sparkle6 = new AnimatedSprite(360, 640, msparkle6, vertexBufferObjectManager);
		sparkle6.setScaleCenterY(msparkle6.getHeight());
		sparkle6.setScale(0.5f);
		PathModifier.Path sparklepath6 = new PathModifier.Path(2).to(bottomX, bottomY).to(bottomX + 80, 100);
		sparkle6.registerEntityModifier(new LoopEntityModifier(new PathModifier(2.0f, sparklepath6)));
		mScene.attachChild(sparkle6);

		House = new Sprite(0, 800, mHouse, vertexBufferObjectManager) {

			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// A touch during a shake skips the animation but still returns true below.
				if (!bHouseOpening) {
					bHouseOpening = true;
					float x = pSceneTouchEvent.getX();
					float y = pSceneTouchEvent.getY();

					RotationModifier rm = new RotationModifier(0.1f, 0, 10);
					// The burst is tied to the start of the first rotation step, so it fires as
					// the shake begins.
					rm.addModifierListener(new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							Log.v(TAG, "rotate start ");

							// firework[] is filled further down in onCreateScene. This listener
							// only runs after a touch, by which time all ten entries exist. A burst
							// still running from an earlier shake is dropped first.
							for (int i = 0; i < firework.length; i++) {
								firework[i].clearEntityModifiers();
							}
							// Each entry jumps to a fixed spot, returns to full size and opacity,
							// grows from 0.2 to 1.0 over 1 s, then fades to 0. This one fades over
							// 3 s and the others over 2 s. It then stays in place, invisible,
							// until the next shake.
							firework[0].setPosition(300,250);
							firework[0].setAlpha(1.0f);
							firework[0].setScale(1.0f);
							firework[0].registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0.2f, 1.0f), new AlphaModifier(3.0f, 1f, 0)));

							firework[1].setPosition(50,50);
							firework[1].setAlpha(1.0f);
							firework[1].setScale(1.0f);
							firework[1].registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0.2f, 1.0f), new AlphaModifier(2.0f, 1f, 0)));

							firework[2].setPosition(300,150);
							firework[2].setAlpha(1.0f);
							firework[2].setScale(1.0f);
							firework[2].registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0.2f, 1.0f), new AlphaModifier(2.0f, 1f, 0)));

							firework[3].setPosition(200,300);
							firework[3].setAlpha(1.0f);
							firework[3].setScale(1.0f);
							firework[3].registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0.2f, 1.0f), new AlphaModifier(2.0f, 1f, 0)));

							firework[4].setPosition(250,450);
							firework[4].setAlpha(1.0f);
							firework[4].setScale(1.0f);
							firework[4].registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0.2f, 1.0f), new AlphaModifier(2.0f, 1f, 0)));

							firework[5].setPosition(400,500);
							firework[5].setAlpha(1.0f);
							firework[5].setScale(1.0f);
							firework[5].registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0.2f, 1.0f), new AlphaModifier(2.0f, 1f, 0)));

							firework[6].setPosition(100,550);
							firework[6].setAlpha(1.0f);
							firework[6].setScale(1.0f);
							firework[6].registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0.2f, 1.0f), new AlphaModifier(2.0f, 1f, 0)));

							firework[7].setPosition(500,150);
							firework[7].setAlpha(1.0f);
							firework[7].setScale(1.0f);
							firework[7].registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0.2f, 1.0f), new AlphaModifier(2.0f, 1f, 0)));

							firework[8].setPosition(50,450);
							firework[8].setAlpha(1.0f);
							firework[8].setScale(1.0f);
							firework[8].registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0.2f, 1.0f), new AlphaModifier(2.0f, 1f, 0)));

							firework[9].setPosition(500,650);
							firework[9].setAlpha(1.0f);
							firework[9].setScale(1.0f);
							firework[9].registerEntityModifier(new SequenceEntityModifier(new ScaleModifier(1.0f, 0.2f, 1.0f), new AlphaModifier(2.0f, 1f, 0)));

						}

						@Override
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pEntity) {
							Log.v(TAG, "rotate finish ");

						}
					});

					RotationModifier rmBack = new RotationModifier(0.1f, 10, 0);
					rmBack.addModifierListener(new IEntityModifier.IEntityModifierListener() {
						@Override
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {

						}

						@Override
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pEntity) {
							Log.v(TAG, "rotate back finish ");
							// Only this callback clears the flag, so the rotation sequence must
							// run to its end or the house stops reacting.
							bHouseOpening = false;
						}
					});


					// Angles go 0 to 10, 10 to -10, -10 to 10, then 10 to 0, taking 0.1 + 0.2 +
					// 0.2 + 0.1 = 0.6 s in all.
					House.registerEntityModifier(new SequenceEntityModifier(rm, new RotationModifier(0.2f, 10, -10), new RotationModifier(0.2f, -10, 10), rmBack));

					// Returning true marks the touch as handled by this area.
					return true;
				} else
				{
					return true;
				}
			}
		};
		// Rotation and scale in the shake use this bottom-edge center, so the house rocks on its
		// base.
		House.setScaleCenterY(mHouse.getHeight());
		House.setScale(1.0f);
		mScene.attachChild(House);
		// Without this registration, onAreaTouched never receives touches.
		mScene.registerTouchArea(House);

		// Starts as null, but every k from 0 to 9 assigns a texture before use.
		TiledTextureRegion texture = null;
		for (int i = 0; i < this.firework.length; i++)
		{
			// With ten entries k equals i. A larger pool would reuse the ten textures cyclically.
			int k = i % 10;
			if (k == 0)
			{
				texture = mfirework1;
			} else if (k == 1)
			{
				texture = mfirework2;
			} else if (k == 2)
			{
				texture = mfirework3;

			} else if (k == 3)
			{
				texture = mfirework4;

			} else if (k == 4)
			{
				texture = mfirework5;

			} else if (k == 5)
			{
				texture = mfirework6;
			} else if (k == 6)
			{
				texture = mfirework7;
			} else if (k == 7)
			{
				texture = mfirework8;
			} else if (k == 8)
			{
				texture = mfirework9;
			} else if (k == 9)
			{
				texture = mfirework10;
			}

			// Parked until the house shake moves it.
			this.firework[i] = new AnimatedSprite(offscreenX, offscreenY, texture, vertexBufferObjectManager);
			mScene.attachChild(this.firework[i]);
		}

		// A separate pool from firework[] on the same ten textures, so touch bursts and house
		// bursts can run at the same time.
		this.Smallfirework[0] = new AnimatedSprite(offscreenX, offscreenY, mfirework1, vertexBufferObjectManager);
		this.Smallfirework[1] = new AnimatedSprite(offscreenX, offscreenY, mfirework2, vertexBufferObjectManager);
		this.Smallfirework[2] = new AnimatedSprite(offscreenX, offscreenY, mfirework3, vertexBufferObjectManager);
		this.Smallfirework[3] = new AnimatedSprite(offscreenX, offscreenY, mfirework4, vertexBufferObjectManager);
		this.Smallfirework[4] = new AnimatedSprite(offscreenX, offscreenY, mfirework5, vertexBufferObjectManager);
		this.Smallfirework[5] = new AnimatedSprite(offscreenX, offscreenY, mfirework6, vertexBufferObjectManager);
		this.Smallfirework[6] = new AnimatedSprite(offscreenX, offscreenY, mfirework7, vertexBufferObjectManager);
		this.Smallfirework[7] = new AnimatedSprite(offscreenX, offscreenY, mfirework8, vertexBufferObjectManager);
		this.Smallfirework[8] = new AnimatedSprite(offscreenX, offscreenY, mfirework9, vertexBufferObjectManager);
		this.Smallfirework[9] = new AnimatedSprite(offscreenX, offscreenY, mfirework10, vertexBufferObjectManager);

		// Attached after the large pool and the house, so these are drawn on top of them.
		for (int i = 0; i < this.Smallfirework.length; i++)
		{
			mScene.attachChild(this.Smallfirework[i]);
		}

		createSceneCallback.onCreateSceneFinished(this.mScene);
	}

	//=====================================================
	// 폭죽 기간 2013년 12월 31일
	//=====================================================
	public boolean isFirework() {
		// Returns true only when the integer from Util.getTodyaYYYYMMDD() equals one fixed
		// YYYYMMDD value. On other days touches still make sparks, but onResume schedules no timed
		// bursts.
		String strCurTime = String.valueOf(Util.getCurTimeHHMM());
		int today =  Util.getTodyaYYYYMMDD();

		if (today == 20131231)
			return true;
		else return false;
	}

	private void createSpark(float curX, float curY) {
		// Smallfirework[9] is assigned only in onCreateScene, so a touch or timer tick before the
		// scene exists does nothing.
		if (this.Smallfirework[this.Smallfirework.length - 1] != null) {

			// Each path starts at the origin and ends up and to one side. For example, with origin
			// (300, 600), path[8] ends at (100, 400) and path[9] at (500, 400).
			PathModifier.Path[] path = new PathModifier.Path[MAX_SMALLFIREWORK];

			path[0] = new PathModifier.Path(2).to(curX, curY).to(curX - 150, curY - 100);
			path[1] = new PathModifier.Path(2).to(curX, curY).to(curX - 100, curY - 150);
			path[2] = new PathModifier.Path(2).to(curX, curY).to(curX - 50, curY - 200);
			path[3] = new PathModifier.Path(2).to(curX, curY).to(curX + 50, curY - 200);
			path[4] = new PathModifier.Path(2).to(curX, curY).to(curX + 100, curY - 150);
			path[5] = new PathModifier.Path(2).to(curX, curY).to(curX + 150, curY - 100);
			path[6] = new PathModifier.Path(2).to(curX, curY).to(curX - 150, curY - 100);
			path[7] = new PathModifier.Path(2).to(curX, curY).to(curX - 100, curY - 150);
			path[8] = new PathModifier.Path(2).to(curX, curY).to(curX - 200, curY - 200);
			path[9] = new PathModifier.Path(2).to(curX, curY).to(curX + 200, curY - 200);

			for (int i = 0; i < this.Smallfirework.length; i++) {

				// Each call puts the sprite back to full size and opacity, and drops the modifiers
				// of an earlier burst so they do not fight the new ones.
				Smallfirework[i].clearEntityModifiers();
				// The PathModifier moves the sprite to the path start on its first update, so this
				// parking is brief.
				Smallfirework[i].setPosition(offscreenX, offscreenY);
				Smallfirework[i].setScale(1.0f);
				Smallfirework[i].setAlpha(1.0f);

				// For 5 s the sprite moves along its path while growing from 0.1 to 1.0, then it
				// fades out over 3 s. A new call within those 8 s restarts the sequence.
				Smallfirework[i].registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new PathModifier(5.0f, path[i]), new ScaleModifier(5.0f, 0.1f, 1.0f)), new AlphaModifier(3, 1.0f, 0)));
			}
		}
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback populateSceneCallback) throws Exception {
		// All entities are already attached in onCreateScene, but the engine still needs this
		// callback to finish startup.
		populateSceneCallback.onPopulateSceneFinished();
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {

		// The burst origin sits 100 pixels left of and above the finger. A touch at (400, 700)
		// gives (300, 600), and path[4] then ends at (400, 450).
		float finger_x =  pSceneTouchEvent.getX() - 100;
		float finger_y = pSceneTouchEvent.getY() - 100;

		createSpark(finger_x, finger_y);
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Rereading the preference here lets a settings change take effect the next time the
		// wallpaper becomes visible.
		getPref();
		if (isFirework()) {
			// onPause nulled the Timer, so a resume after a pause needs a new one.
			if (mTimer == null)
			{
				mTimer = new Timer();

			}
			// A TimerTask can be scheduled only once, so each resume needs a new instance.
			resetTimerTask = new ResetTimerTask();				
			// This is fixed-delay scheduling: the first burst comes 5 s after resume, then one
			// every 15 s while visible.
			mTimer.schedule(resetTimerTask, 5000, 15000);	// after 5 seconds

		}
	}

	@Override
	public void onPause() {
		super.onPause();

		if (mTimer != null)
		{
			// cancel() drops any pending runs, so no burst fires while the wallpaper is hidden.
			mTimer.cancel(); 
			mTimer = null;
		}
	}

	public void playSound(Sound pSound) {
		// With effects off the call is silent, and the default from getPref is off.
		if (mSoundOn)
			pSound.play();
	}

	/**
	 * 주기적으로 폭죽을 터뜨리는 TimerTask
	 */
	private class ResetTimerTask extends TimerTask     {
		/**
		 * This run() executes on the Timer's own background thread, not the engine's.
		 */
		@Override
		public void run()  {

			bSparkling = false;
			resetTimerOn = false;
			// The timed burst always starts from (320, 320), whatever the last touch was. It runs
			// on the engine's update thread, which owns the sprites and their modifiers.
			mEngine.runOnUpdateThread(new Runnable() {
				@Override
				public void run() {
					createSpark(320,320);
				}
			});
		}
	}
	public void getPref() {
		// The private "audio" preference file is read with a default of false, so sound stays off
		// until "effectsOn" is stored as true.
		SharedPreferences pref = getSharedPreferences("audio", MODE_PRIVATE);
		mSoundOn = pref.getBoolean("effectsOn", false);
	}
}
