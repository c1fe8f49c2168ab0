/*
 * Robolectric checks of how the app is entered: the launcher path from the first screen to the
 * menu, the screen each menu entry opens, and that TestActivity shows a layout. Each test builds
 * its activity with setup(), which takes it through create, start and resume, then reads started
 * intents from the activity's shadow.
 */
package com.elnedor.tellingtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/** Starts the app as a launcher would, from its manifest; the README's start command. */
	@Test
	public void launcherShowsSplashThenMainMenu() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the manifest's launcher entry, so the first screen's class
		// is never named here; asSubclass throws if that class is not an Activity.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getSimpleName());
		// Right after setup nothing has been started yet, so the hand-off to the menu must be
		// waiting on the main looper.
		assertNull(shadowOf(splash).getNextStartedActivity());

		// Moving the main looper's clock on by 3000 ms runs work posted with delays up to that.
		// The menu must then have been started and the first screen must be finishing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		System.out.println("After 3 s: " + next.getComponent().getShortClassName() + " came up");
	}

	@Test
	public void homeMenuOpensEachScreen() {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] entries = {R.id.iv_simple_learn, R.id.iv_set_clock, R.id.iv_stop_clock, R.id.iv_quiz};
		Class<?>[] screens = {SimpleLearn.class, SetClockActivity.class, StopClockActivity.class,
				QuizActivity.class};
		for (int i = 0; i < entries.length; i++) {
			// getNextStartedActivity takes the intent off the queue, so each click's check sees
			// only the start that click caused; entries and screens are paired by index.
			menu.findViewById(entries[i]).performClick();
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void testActivityShowsItsLayout() {
		TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
		// android.R.id.content is the frame that setContentView fills, so exactly one child means
		// a layout was set.
		assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
	}
}
