/*
 * Checks the practice screen: dragging a needle updates its two digit views, the swap button flips
 * between two clock faces, and Next resets the clock. hour() and minute() join the two digit views
 * with a space, so "0 3" means the digits 0 and 3.
 */
package com.elnedor.tellingtime;

import static com.elnedor.tellingtime.TestHelper.drag;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SimpleLearnTest {

	private ActivityController<SimpleLearn> controller;
	private SimpleLearn screen;

	@Before
	public void setUp() {
		TestHelper.registerSounds();
		controller = Robolectric.buildActivity(SimpleLearn.class).setup();
		screen = controller.get();
	}

	private String hour() {
		return screen.mHour1.getText() + " " + screen.mHour2.getText();
	}

	private String minute() {
		return screen.mMinute1.getText() + " " + screen.mMinute2.getText();
	}

	@Test
	public void needlesShowTheirDigits() {
		// 90° is 90 / 6 = 15 minutes. -33° counts back to 327° and reads 54 minutes.
		drag(screen.mMinute, 90);
		assertEquals("1 5", minute());
		drag(screen.mMinute, -33);
		assertEquals("5 4", minute());
		// 95° is just past 3 × 30 = 90°, so the hour reads 03. -45° counts back to 315° and reads
		// 10.
		drag(screen.mHour, 95);
		assertEquals("0 3", hour());
		drag(screen.mHour, -45);
		assertEquals("1 0", hour());
		// An angle just left of twelve shows hour 12, not 00.
		drag(screen.mHour, -3);
		assertEquals("1 2", hour());
	}

	@Test
	public void swapFlipsFaceAndButton() {
		ImageView swap = screen.findViewById(R.id.iv_swap_watch);
		ImageView face = screen.findViewById(R.id.iv_main_watch);
		// getCreatedFromResId gives the drawable resource an image came from, so face and button
		// are compared by resource id.
		assertEquals(R.drawable.bg_clock, shadowOf(face.getDrawable()).getCreatedFromResId());
		swap.performClick();
		assertEquals(R.drawable.bg_clock_roman, shadowOf(face.getDrawable()).getCreatedFromResId());
		// The button always shows the face the next tap switches to: the Roman face pairs with
		// swap_number, and the plain face with swap_roman.
		assertEquals(R.drawable.swap_number, shadowOf(swap.getDrawable()).getCreatedFromResId());
		swap.performClick();
		assertEquals(R.drawable.bg_clock, shadowOf(face.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.swap_roman, shadowOf(swap.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void nextPutsTheClockBackToTwelve() {
		drag(screen.mMinute, 150);
		drag(screen.mHour, 95);
		// Next must bring both needles back to 12:00 whatever they showed before.
		screen.findViewById(R.id.tv_next).performClick();
		assertEquals("1 2", hour());
		assertEquals("0 0", minute());
		// No animation may be left on either needle after the reset.
		assertNull(screen.mHour.getAnimation());
		assertNull(screen.mMinute.getAnimation());
	}

	@Test
	public void musicLoopsUntilHome() {
		TestHelper.assertMusicUntilHome(controller, () -> screen.mp_bg, R.id.iv_simple_learn_home);
	}
}
