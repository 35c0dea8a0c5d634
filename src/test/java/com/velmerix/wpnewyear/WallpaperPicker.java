/*
 * Prints the app's state instead of asserting it. The launcher activity and the wallpaper service
 * are both found by following intents at run time, so the run follows whatever the manifest and
 * MainActivity point at rather than naming the classes. After the launch it attaches the wallpaper
 * engine to a display-sized surface, makes it visible, replays the touches and optionally runs in
 * real time. It finally hides the wallpaper, printing every entity after each stage.
 */
package com.velmerix.wpnewyear;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.time.Duration;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start: plays the phone's part. It launches the app from the launcher, follows the intent
 * the app starts as the wallpaper picker would, shows the wallpaper on a 720x1280 screen and
 * touches it. Run it with: mvn -q test -Dtest=WallpaperPicker -Dtouch="400,600;360,1000"
 * -Dseconds=N (both optional). No default test include matches its name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WallpaperPicker {
	@Test
	public void run() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Robolectric answers from the app's manifest. A null result, meaning there is no launcher
		// activity, would throw on the next line.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Passing the launch intent makes it the activity's getIntent(), as a real launch would.
		Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).create().get();
		Intent started = shadowOf(activity).getNextStartedActivity();
		ComponentName component = started.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT");
		System.out.println("launcher: " + launch.getComponent().flattenToShortString());
		System.out.println("started: " + started.getAction() + " component=" + component.flattenToShortString());
		System.out.println("finished: " + activity.isFinishing() + ", stored version: "
				+ activity.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getInt("version", 0) + ", Global.language: " + Global.language);

		// The cast requires that the component MainActivity started is a
		// LiveWallpaperServiceVertical, whose fields print reads.
		LiveWallpaperServiceVertical service = (LiveWallpaperServiceVertical) Robolectric
				.buildService(Class.forName(component.getClassName()).asSubclass(WallpaperService.class)).create().get();
		WallpaperService.Engine wallpaper = service.onCreateEngine();
		DisplayMetrics display = context.getResources().getDisplayMetrics();
		// The @Config qualifiers give 360 x 640 dp at xhdpi (2 px per dp), so the surface is 720 x
		// 1280 pixels, the same size as the camera.
		wallpaper.onSurfaceChanged(null, PixelFormat.RGBA_8888, display.widthPixels, display.heightPixels);
		wallpaper.onVisibilityChanged(true);
		System.out.println("wallpaper shown on a " + display.widthPixels + "x" + display.heightPixels + " surface");
		print(service);

		// The property holds x,y pairs separated by semicolons. Blank entries are skipped, so the
		// default empty string means no touches; an entry without a comma throws.
		for (String touch : System.getProperty("touch", "").split(";")) {
			if (!touch.isBlank()) {
				String[] xy = touch.split(",");
				float x = Float.parseFloat(xy[0].trim());
				float y = Float.parseFloat(xy[1].trim());
				long now = SystemClock.uptimeMillis();
				// Down, then up, at the same point and uptime, followed by one second of scene
				// time before printing.
				wallpaper.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
				wallpaper.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
				pass(1000);
				System.out.println("touched (" + x + ", " + y + "), 1 s later:");
				print(service);
			}
		}

		int seconds = Integer.getInteger("seconds", 0);
		if (seconds > 0) {
			// Each step sleeps 100 ms of real time and advances the looper 100 ms, so N seconds
			// take N * 10 steps and about N seconds of wall time.
			for (int i = 0; i < seconds * 10; i++) {
				Thread.sleep(100);
				pass(100);
			}
			System.out.println(seconds + " s later:");
			print(service);
		}
		// Hiding is expected to stop the engine, so the last line should print false.
		wallpaper.onVisibilityChanged(false);
		System.out.println("wallpaper hidden, engine running: " + service.getEngine().isRunning());
	}

	private static void pass(long pMillis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMillis));
	}

	private static void print(LiveWallpaperServiceVertical pService) {
		print("House", pService.House);
		Entity[] sparkles = {pService.sparkle1, pService.sparkle2, pService.sparkle3, pService.sparkle4, pService.sparkle5, pService.sparkle6};
		for (int i = 0; i < sparkles.length; i++) {
			print("sparkle" + (i + 1), sparkles[i]);
		}
		for (int i = 0; i < pService.firework.length; i++) {
			print("firework[" + i + "]", pService.firework[i]);
		}
		for (int i = 0; i < pService.Smallfirework.length; i++) {
			print("Smallfirework[" + i + "]", pService.Smallfirework[i]);
		}
	}

	private static void print(String pName, Entity pEntity) {
		// The name column is 17 characters wide, enough for the longest name, Smallfirework[9],
		// which has 16.
		System.out.printf("  %-17s at (%7.1f, %7.1f) scale %.2f rotation %6.1f alpha %.2f%n", pName, pEntity.getX(), pEntity.getY(),
				pEntity.getScale(), pEntity.getRotation(), pEntity.getAlpha());
	}
}
