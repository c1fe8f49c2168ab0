/*
 * Drives the set-clock screen by dragging its needles with TestHelper.drag and checks which sound
 * follows. target() reads the asked time from tv_option1, whose text is the hour and the minutes
 * separated by " : ". The screen's fields mHour, mMinute, mp_object, myIndex and the selected and
 * asked values are read directly.
 */
package com.elnedor.tellingtime;

import static com.elnedor.tellingtime.TestHelper.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.media.MediaPlayer;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SetClockActivityTest {

	private ActivityController<SetClockActivity> controller;
	private SetClockActivity screen;

	@Before
	public void setUp() {
		TestHelper.registerSounds();
		controller = Robolectric.buildActivity(SetClockActivity.class).setup();
		screen = controller.get();
	}

	private int[] target() {
		// This split needs the exact " : " separator; any other format makes parseInt throw.
		String[] parts = ((TextView) screen.findViewById(R.id.tv_option1)).getText().toString().split(" : ");
		return new int[] {Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
	}

	@Test
	public void settingTheTargetCheersOnceThenDrawsANewOne() {
		int[] target = target();
		// Each drag aims halfway into its step so the reading is the target without sitting on a
		// boundary. For 3:20 that is 3 × 30 + 15 = 105° for the hour and 20 × 6 + 3 = 123° for the
		// minutes.
		drag(screen.mHour, target[0] * 30 + 15);
		drag(screen.mMinute, target[1] * 6 + 3);
		MediaPlayer cheer = screen.mp_object;
		TestHelper.assertPlaying(R.raw.good_job, cheer);

		drag(screen.mMinute, target[1] * 6 + 2);
		// A second drag onto the same minute must not start a new player, so the cheer plays once
		// per target.
		assertSame(cheer, screen.mp_object);

		int index = screen.myIndex;
		TestHelper.finishSound();
		// When the cheer ends a new target must be drawn, and its label must agree with mHourValue
		// and mMinuteValue.
		assertNotEquals(index, screen.myIndex);
		int[] next = target();
		assertEquals(screen.mHourValue, next[0]);
		assertEquals(screen.mMinuteValue, next[1]);
	}

	@Test
	public void aNeedleElsewherePlaysNothing() {
		int[] target = target();
		drag(screen.mHour, target[0] * 30 + 15);
		// Adding 20 and wrapping modulo 60 keeps the minute hand 20 minutes away. For example, 50
		// becomes 10, which is 63°.
		drag(screen.mMinute, ((target[1] + 20) % 60) * 6 + 3);
		assertNull(screen.mp_object);
	}

	@Test
	public void anglesLeftOfTwelveRead() {
		// Negative angles count back from twelve: -33° is 327°, which reads 54 minutes, and -45°
		// is 315°, which reads hour 10.
		drag(screen.mMinute, -33);
		assertEquals(54, screen.mySelectedMinutes);
		drag(screen.mHour, -45);
		assertEquals(10, screen.mySelectedHour);
		// An angle just left of twelve must read as hour 12, not 0.
		drag(screen.mHour, -3);
		assertEquals(12, screen.mySelectedHour);
	}

	@Test
	public void musicLoopsUntilHome() {
		TestHelper.assertMusicUntilHome(controller, () -> screen.mp_bg, R.id.iv_set_clock_home);
	}
}
