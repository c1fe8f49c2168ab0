/*
 * Tests the stop-clock screen, where a timer moves the hands and the player taps stop when they
 * show the asked time. setUp cancels the screen's own timer so that ticks come only from tick(),
 * which runs one Task directly on the test thread. Tests that need the real timer restart it
 * through startProgress or the answer flow. They then wait in real time with Thread.sleep and idle
 * the main looper so posted updates land. tearDown cancels whatever timer is left.
 */
package com.elnedor.tellingtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StopClockActivityTest {

	private ActivityController<StopClockActivity> controller;
	private StopClockActivity screen;

	@Before
	public void setUp() {
		TestHelper.registerSounds();
		controller = Robolectric.buildActivity(StopClockActivity.class).setup();
		screen = controller.get();
		// The test steps the screen's ticks itself; its own timer is stopped.
		screen.timer.cancel();
		// Idling right after the cancel runs anything the timer had already posted, so no stray
		// update moves the hands once setUp returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void tearDown() {
		if (screen.timer != null)
			screen.timer.cancel();
	}

	private String asked() {
		return screen.mQuestion.getText().toString();
	}

	private void tick() {
		// Task is an inner class, so it needs the screen as its outer instance.
		screen.new Task().run();
	}

	/** Steps until the hands show the asked time: minutes × 6, and hour × 30 + minutes ÷ 2. */
	private void tickUntilAsked() {
		// For "02:30" the minute hand must be at 30 × 6 = 180° and the hour hand at 2 × 30 + 15 =
		// 75°. Dividing by 2f keeps half degrees, so 25 minutes adds 12.5°.
		String[] time = asked().split(":");
		int hour = Integer.parseInt(time[0]), minutes = Integer.parseInt(time[1]);
		// Gives up after 200 ticks and fails rather than looping forever.
		for (int i = 0; i < 200; i++) {
			tick();
			if (screen.iv_minute.getRotation() == minutes * 6
					&& screen.iv_hours.getRotation() == hour * 30 + minutes / 2f) {
				return;
			}
		}
		fail("the hands never showed " + asked());
	}

	/** Waits for the screen's own timer to move the minute hand on by one step. */
	private void assertTicksOn(float minuteRotation) throws InterruptedException {
		// Polls up to 200 times at 10 ms each, about two seconds. The screen's timer runs in real
		// time, not on the looper's clock, so sleeping is needed before each idle.
		for (int i = 0; i < 200 && screen.iv_minute.getRotation() == minuteRotation; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotEquals(minuteRotation, screen.iv_minute.getRotation(), 0);
	}

	/** Waits past two ticks of the screen's own timer and checks that the hands stayed. */
	private void assertHandsStay() throws InterruptedException {
		// The first short wait and idle let any update already under way land before the reference
		// angle is taken.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
		float minuteRotation = screen.iv_minute.getRotation();
		Thread.sleep(900);
		shadowOf(Looper.getMainLooper()).idle();
		// An unchanged angle after 900 ms more means the timer did not run while the screen was
		// away.
		assertEquals(minuteRotation, screen.iv_minute.getRotation(), 0);
	}

	@Test
	public void stopAtTheAskedTimeCheersThenGoesOn() throws InterruptedException {
		String first = asked();
		tickUntilAsked();
		float minute = screen.iv_minute.getRotation();
		// Stopping on the asked time plays good_job. When it ends a new question must be asked and
		// the hands must move on.
		screen.mStopClock.performClick();
		TestHelper.assertPlaying(R.raw.good_job, screen.mp_object);
		TestHelper.finishSound();
		assertNotEquals(first, asked());
		assertTicksOn(minute);
	}

	@Test
	public void stopAtAnotherTimeKeepsTheQuestion() throws InterruptedException {
		String first = asked();
		tick();
		tick();
		float minute = screen.iv_minute.getRotation();
		// Stopping two ticks in plays wrong_click and keeps the same question, but the hands still
		// move on afterwards.
		screen.mStopClock.performClick();
		TestHelper.assertPlaying(R.raw.wrong_click, screen.mp_object);
		TestHelper.finishSound();
		assertEquals(first, asked());
		assertTicksOn(minute);
	}

	@Test
	public void anAskedTimePassedMovesOn() {
		String first = asked();
		tickUntilAsked();
		assertEquals(first, asked());
		// One tick past the asked time replaces the question even though stop was never tapped.
		tick();
		assertNotEquals(first, asked());
	}

	@Test
	public void afterTheLastQuestionTheFirstComesBackAtTwelve() {
		// "01:10" is expected to come back once the list runs out. The loop stops there or after
		// 1000 ticks.
		for (int i = 0; i < 1000 && !asked().equals("01:10"); i++) {
			tick();
		}
		assertEquals("01:10", asked());
		// On that return both hands are back at 0°, that is, twelve.
		assertEquals(0, screen.iv_minute.getRotation(), 0);
		assertEquals(0, screen.iv_hours.getRotation(), 0);
	}

	@Test
	public void handsStayWhileTheScreenIsAway() throws InterruptedException {
		// startProgress restarts the timer that setUp cancelled, and the pause right after must
		// stop it again.
		screen.startProgress();
		controller.pause();
		assertHandsStay();
		controller.resume();
		assertTicksOn(screen.iv_minute.getRotation());

		// Left while an answer's sound plays: its end does not set the hands going either.
		screen.mStopClock.performClick();
		controller.pause();
		TestHelper.finishSound();
		assertHandsStay();
		controller.resume();
		assertTicksOn(screen.iv_minute.getRotation());
	}

	@Test
	public void musicLoopsUntilHome() {
		TestHelper.assertMusicUntilHome(controller, () -> screen.mp_bg, R.id.iv_stop_clock_home);
	}
}
