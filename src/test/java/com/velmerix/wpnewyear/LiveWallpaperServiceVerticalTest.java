/*
 * Drives LiveWallpaperServiceVertical with no real frames. Making its wallpaper engine visible
 * starts the stub Engine, whose frame Handler runs on Robolectric's paused main looper, so pass()
 * moves scene time forward by an exact amount. Taps go in as single ACTION_DOWN events. The
 * asserts read the position, scale, rotation and alpha of the service's public entities over time.
 * @Before gives each test a fresh service that is already visible, so every timeline starts when
 * the wallpaper was shown.
 */
package com.velmerix.wpnewyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.audio.sound.Sound;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperServiceVerticalTest {
	/**
	 * Tolerance for float state that the modifiers compute from elapsed seconds in float
	 * arithmetic.
	 */
	private static final float DELTA = 0.01f;

	private LiveWallpaperServiceVertical mService;
	private WallpaperService.Engine mWallpaper;

	@Before
	public void showWallpaper() {
		mService = Robolectric.buildService(LiveWallpaperServiceVertical.class).create().get();
		mWallpaper = mService.onCreateEngine();
		// Becoming visible is what sets the engine running (see the pause test); without it no
		// frame runs and every entity stays where it was created.
		mWallpaper.onVisibilityChanged(true);
	}

	private static void pass(long pMillis) {
		// idleFor moves the looper clock on by pMillis and runs every task due by then, including
		// each frame callback that the Engine reposts, so the scene sees that much time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	private void touch(float pX, float pY) {
		// Only a down event is sent, stamped at time 0; these tests send no onSurfaceChanged,
		// unlike WallpaperPicker.
		mWallpaper.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pX, pY, 0));
	}

	private static void assertAt(float pX, float pY, Entity pEntity) {
		assertEquals(pX, pEntity.getX(), DELTA);
		assertEquals(pY, pEntity.getY(), DELTA);
	}

	@Test
	public void showsTheSceneAndMovesTheSparkles() {
		assertTrue(mService.getEngine() instanceof LimitedFPSEngine);
		EngineOptions options = mService.getEngine().getEngineOptions();
		assertEquals(ScreenOrientation.PORTRAIT_FIXED, options.getScreenOrientation());
		assertEquals(720, options.getCamera().getWidth(), DELTA);
		assertEquals(1280, options.getCamera().getHeight(), DELTA);
		assertNotNull(mService.getEngine().getSoundManager());

		Scene scene = mService.getEngine().getScene();
		assertNotNull(scene.getBackground());
		assertEquals(720, mService.spriteBackgroundGrave.getWidth(), DELTA);
		// Direct children only; the count matches the entities WallpaperPicker prints: six
		// sparkles, the house and two sets of ten fireworks.
		assertEquals(6 + 1 + 10 + 10, scene.getChildCount());
		assertAt(0, 800, mService.House);
		for (int i = 0; i < 10; i++) {
			// Until a tap, every firework waits off screen at (-200, -200).
			assertAt(-200, -200, mService.firework[i]);
			assertAt(-200, -200, mService.Smallfirework[i]);
		}

		// sparkle1 rises from (270, 610) to (275, 150) in 2 s, then starts over.
		pass(500);
		// At 0.5 s the path is a quarter done: x = 270 + 5 * 0.25 = 271.25 and y = 610 - 460 *
		// 0.25 = 495. At 2.5 s the loop has restarted once and carried 0.5 s over, so the same
		// point is expected again.
		assertAt(271.25f, 495, mService.sparkle1);
		pass(2000);
		assertAt(271.25f, 495, mService.sparkle1);
	}

	@Test
	public void tappingTheHouseShakesItAndSetsOffTheFireworks() {
		// The point lies below and to the right of the house's top-left corner at (0, 800); the
		// asserts expect it to count as a tap on the house.
		touch(300, 1000);
		pass(100);
		assertEquals(10, mService.House.getRotation(), DELTA);
		assertAt(300, 250, mService.firework[0]);
		assertAt(500, 650, mService.firework[9]);
		assertEquals(0.28f, mService.firework[0].getScale(), DELTA);

		// A second tap during the shake is swallowed: no second shake, no sparks.
		touch(300, 1000);
		// The shake goes from 10 degrees at 100 ms to -10 at 300 ms and back to 0 by 600 ms.
		pass(200);
		assertEquals(-10, mService.House.getRotation(), DELTA);
		pass(300);
		assertEquals(0, mService.House.getRotation(), DELTA);
		// Still parked: the swallowed tap was not taken as a tap elsewhere either.
		assertAt(-200, -200, mService.Smallfirework[0]);

		pass(400);
		assertEquals(1, mService.firework[0].getScale(), DELTA);
		pass(2000);
		// The fireworks fade on different schedules: firework[1] is gone 3 s after the tap while
		// firework[0] still shows, and firework[0] clears only by 4 s.
		assertEquals(0, mService.firework[1].getAlpha(), DELTA);
		assertTrue(mService.firework[0].getAlpha() > 0);
		pass(1000);
		assertEquals(0, mService.firework[0].getAlpha(), DELTA);

		// After the shake, the next tap shakes the house again.
		touch(300, 1000);
		pass(100);
		assertEquals(10, mService.House.getRotation(), DELTA);

		// A tap while those fireworks fade starts them over: the old fade stops.
		pass(1000);
		touch(300, 1000);
		pass(900);
		assertEquals(1, mService.firework[1].getAlpha(), DELTA);
	}

	@Test
	public void tappingElsewhereSendsOutTheSparks() {
		touch(400, 600);
		pass(100);
		assertAt(297, 498, mService.Smallfirework[0]);
		assertEquals(0.118f, mService.Smallfirework[0].getScale(), DELTA);

		pass(4900);
		assertAt(150, 400, mService.Smallfirework[0]);
		assertAt(500, 300, mService.Smallfirework[9]);
		assertEquals(1, mService.Smallfirework[9].getScale(), DELTA);
		assertEquals(1, mService.Smallfirework[9].getAlpha(), DELTA);
		assertEquals(0, mService.House.getRotation(), DELTA);

		pass(3000);
		assertEquals(0, mService.Smallfirework[9].getAlpha(), DELTA);

		// A tap while a burst fades starts it over: the old fade stops.
		touch(400, 600);
		pass(6000);
		touch(400, 600);
		pass(1000);
		assertEquals(1, mService.Smallfirework[9].getAlpha(), DELTA);
	}

	@Test
	public void firesNoTimedBurstOnAnyOtherDayAndSurvivesPauseAndResume() {
		assertFalse(mService.isFirework());

		mWallpaper.onVisibilityChanged(false);
		// Visibility alone stops and starts the engine. The tap afterwards checks that scene
		// updates resume, with the same 5 s spark path as in tappingElsewhere.
		assertFalse(mService.getEngine().isRunning());
		mWallpaper.onVisibilityChanged(true);
		assertTrue(mService.getEngine().isRunning());
		touch(400, 600);
		pass(5000);
		assertAt(150, 400, mService.Smallfirework[0]);
	}

	@Test
	public void playsSoundOnlyWhenTheEffectsAreOn() {
		int[] plays = {0};
		// The anonymous Sound overrides play to count calls, so it needs no SoundPool; the stub's
		// own play would use the null pool.
		Sound sound = new Sound(null, 0) {
			@Override
			public void play() {
				plays[0]++;
			}
		};
		mService.playSound(sound);
		assertEquals("no setting: off", 0, plays[0]);

		mService.getSharedPreferences("audio", Context.MODE_PRIVATE).edit().putBoolean("effectsOn", true).commit();
		// Hiding and showing again is what this test relies on to make the service pick up the
		// newly committed effectsOn value.
		mWallpaper.onVisibilityChanged(false);
		mWallpaper.onVisibilityChanged(true);
		mService.playSound(sound);
		assertEquals(1, plays[0]);

		mService.getSharedPreferences("audio", Context.MODE_PRIVATE).edit().putBoolean("effectsOn", false).commit();
		mWallpaper.onVisibilityChanged(false);
		mWallpaper.onVisibilityChanged(true);
		mService.playSound(sound);
		assertEquals(1, plays[0]);
	}
}
