/*
 * Checks what MainActivity does in onCreate. It is expected to start the live wallpaper preview
 * for LiveWallpaperServiceVertical, finish itself, store version 1 in the myPrefs preferences and
 * set Global.language from the default Locale. Locale.getDefault is JVM-wide, so each test
 * instance saves it and restoreLocale puts it back after every test.
 */
package com.velmerix.wpnewyear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.Context;
import android.os.Build;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Locale mLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(mLocale);
	}

	private static MainActivity launch() {
		// create() alone runs onCreate, which is all the asserts read; the activity is never
		// started or resumed.
		return Robolectric.buildActivity(MainActivity.class).create().get();
	}

	@Test
	public void opensThePreviewOfTheWallpaperAndFinishes() {
		MainActivity activity = launch();

		Intent started = shadowOf(activity).getNextStartedActivity();
		// These strings are the values of WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER and
		// WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT.
		assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", started.getAction());
		ComponentName component = started.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
		assertEquals(new ComponentName("com.velmerix.wpnewyear", "com.velmerix.wpnewyear.LiveWallpaperServiceVertical"), component);
		assertTrue(activity.isFinishing());
		assertEquals(1, activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getInt("version", 0));
	}

	@Test
	public void opensTheChooserAtSdk15AndBelow() {
		// That action exists only from API 16, so at 15 the general live wallpaper chooser is
		// expected instead.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 15);

		Intent started = shadowOf(launch()).getNextStartedActivity();
		assertEquals("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER", started.getAction());
	}

	@Test
	public void setsTheLanguageFromTheLocale() {
		// Each launch sets the static Global.language again: zh_CN is expected to give SCH and
		// zh_TW to give CHN.
		Locale.setDefault(Locale.US);
		launch();
		assertEquals(Global.ENG, Global.language);

		Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
		launch();
		assertEquals(Global.SCH, Global.language);

		Locale.setDefault(Locale.TRADITIONAL_CHINESE);
		launch();
		assertEquals(Global.CHN, Global.language);
	}
}
