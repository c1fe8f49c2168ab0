/*
 * Tests the quiz screen through Robolectric: right and wrong picks, drawing new questions, hand
 * angles, speech start-up and shutdown, and the background music. setUp registers the sound files
 * before building the activity, because the players the screen creates during setup must find them
 * known. It also gathers the three option views. answerIndex finds the option whose text is the
 * answer. Tests read the activity's package-visible fields directly: myAnswer, myIndex, the
 * needles, t1, mp_object and mp_bg.
 */
package com.elnedor.tellingtime;

import static com.elnedor.tellingtime.TestHelper.assertPlaying;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

	private ActivityController<QuizActivity> controller;
	private QuizActivity quiz;
	private TextView[] options;

	@Before
	public void setUp() {
		TestHelper.registerSounds();
		controller = Robolectric.buildActivity(QuizActivity.class).setup();
		quiz = controller.get();
		options = new TextView[] {quiz.findViewById(R.id.tv_option1), quiz.findViewById(R.id.tv_option2),
				quiz.findViewById(R.id.tv_option3)};
	}

	private int answerIndex() {
		for (int i = 0; i < options.length; i++) {
			// Matching is on exact text, so the right option must read the same string as
			// myAnswer.
			if (options[i].getText().toString().equals(quiz.myAnswer)) {
				return i;
			}
		}
		// If no option shows the answer, the test fails here instead of clicking an index that
		// proves nothing.
		throw new AssertionError("no option shows the answer " + quiz.myAnswer);
	}

	@Test
	public void rightPickHidesTheOthersAndShowsNextWhenTheCheerEnds() {
		View next = quiz.findViewById(R.id.tv_next);
		assertEquals(View.GONE, next.getVisibility());
		int right = answerIndex();
		options[right].performClick();
		for (int i = 0; i < options.length; i++) {
			assertEquals(i == right ? View.VISIBLE : View.GONE, options[i].getVisibility());
		}
		// A right pick plays good_job while Next stays hidden. Next appears only once finishSound
		// has idled the looper past the sound's 500 ms length.
		assertPlaying(R.raw.good_job, quiz.mp_object);
		assertEquals(View.GONE, next.getVisibility());
		TestHelper.finishSound();
		assertEquals(View.VISIBLE, next.getVisibility());
	}

	@Test
	public void wrongPickPlaysWrongClickAndKeepsAllOptions() {
		// Adding 1 modulo 3 always lands on a different option: an answer at index 2 gives index
		// 0.
		options[(answerIndex() + 1) % 3].performClick();
		assertPlaying(R.raw.wrong_click, quiz.mp_object);
		for (TextView option : options) {
			assertEquals(View.VISIBLE, option.getVisibility());
		}
	}

	@Test
	public void nextDrawsAnotherQuestion() {
		// Twenty draws in a row, each of which must land on an index different from the one just
		// shown.
		for (int i = 0; i < 20; i++) {
			int last = quiz.myIndex;
			quiz.findViewById(R.id.tv_next).performClick();
			assertNotEquals(last, quiz.myIndex);
		}
	}

	/** Every question's hands show its answer: minutes × 6, and hour × 30 + minutes ÷ 2. */
	@Test
	public void handsShowTheAnswer() {
		// Runs 2000 draws so that many questions get checked.
		for (int i = 0; i < 2000; i++) {
			String[] time = quiz.myAnswer.split(":");
			// Modulo 12 turns hour 12 into 0. For example, "3:40" gives a minute hand at 40 × 6 =
			// 240° and an hour hand at 3 × 30 + 40 / 2 = 110°. The integer division drops half
			// degrees, so 45 minutes adds 22°.
			int hour = Integer.parseInt(time[0]) % 12, minutes = Integer.parseInt(time[1]);
			assertEquals(quiz.myAnswer, minutes * 6, quiz.mMinuteNiddle.getRotation(), 0);
			assertEquals(quiz.myAnswer, hour * 30 + minutes / 2, quiz.mHourNiddle.getRotation(), 0);
			quiz.findViewById(R.id.tv_next).performClick();
		}
	}

	/** The host's speech engine reports its start to the screen, which says when it can't speak. */
	@Test
	public void speechThatCannotStartIsToasted() {
		// The shadow returns the listener the screen handed to TextToSpeech, and the test calls it
		// by hand with each status.
		TextToSpeech.OnInitListener init = shadowOf(quiz.t1).getOnInitListener();
		init.onInit(TextToSpeech.ERROR);
		assertEquals("Init failed", ShadowToast.getTextOfLatestToast());
		init.onInit(TextToSpeech.SUCCESS);
		// In this host a SUCCESS start still ends in the language toast.
		assertEquals("Language not supported", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void closingShutsTheSpeechEngineDown() {
		// Running the full lifecycle down to destroy must leave the speech engine shut down.
		controller.pause().stop().destroy();
		assertTrue(shadowOf(quiz.t1).isShutdown());
	}

	@Test
	public void musicLoopsUntilHome() {
		TestHelper.assertMusicUntilHome(controller, () -> quiz.mp_bg, R.id.iv_quiz_home);
	}
}
