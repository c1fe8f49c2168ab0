/*
 * Runs a stop-the-clock quiz: a target time is shown as text while a timer moves the clock hands
 * forward in five-minute steps every 400 ms, and the player taps the stop button when the hands
 * show that time. The timer thread only posts work to the UI thread, where hand angles are set and
 * compared with the current question's angles. A match plays a success sound and moves on, a miss
 * keeps the same question, and questions the hands run past are skipped. Lifecycle callbacks stop
 * and restart both the ticking and the looping background music.
 */
package com.elnedor.tellingtime;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class StopClockActivity extends Activity {

	ImageView mHome, iv_hours, iv_minute;
	TextView mStopClock, mQuestion;

	MediaPlayer mp_bg, mp_object;
	Timer timer;

	/**
	 * minutes counts five-minute steps 0..12 within the current hour; hours counts whole hours and
	 * is wrapped past 12 in the tick.
	 */
	int minutes = 0;
	int hours = 0;
	// extra hour hand angle for the minutes already passed
	float hourOffset;
	/**
	 * createMyView pre-increments this, so the first question shown is index 1.
	 */
	int myIndex = 0;
	/**
	 * False from a stop tap until its answer sound ends, so taps in between are ignored.
	 */
	boolean myClick = true;

	int hourRotation, minuteRotation, timeHour = 1 * 60, timeMinute = 1 * 60,
			newTimeHour = 0, newTimeMinute = 0;

	private ArrayList<StopClockPojo> mainArrayList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stop_clock);

		mHome = (ImageView) findViewById(R.id.iv_stop_clock_home);
		iv_hours = (ImageView) findViewById(R.id.iv_quiz_hour);
		iv_minute = (ImageView) findViewById(R.id.iv_quiz_minute);

		mStopClock = (TextView) findViewById(R.id.btn_stop_clock);
		mQuestion = (TextView) findViewById(R.id.tv_option1);

		mainArrayList = createQuizQuestion();

		mHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		setToFullScreen();
		createMyView();
		// onResume runs after this and sees a non-null timer, so it does not start a second one.
		startProgress();

		mStopClock.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (myClick) {
					// Freezing the hands first keeps them still while the answer is judged and the
					// sound plays.
					timer.cancel();
					myClick = false;
					float fi = iv_minute.getRotation();

					// At the end of an hour the minute hand reads 360 and hourOffset 30; both are
					// brought back to 0 to match the hour-start position.
					if (iv_minute.getRotation() == 360)
						fi = 0;
					else
						fi = iv_minute.getRotation();

					if (hourOffset == 30)
						hourOffset = 0;

					// For "04:15" the targets are minute 90 and hour 120; the hands match at
					// minute step 3, when hourOffset is 7.5, so the hour hand must read 127.5.
					if (fi == minuteRotation
							&& (iv_hours.getRotation() == hourRotation
									+ hourOffset))
						rightClick();
					else
						wrongClick();
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();

		setToFullScreen();

		mp_bg = MediaPlayer.create(this, R.raw.time_bg);
		mp_bg.isLooping();
		mp_bg.start();
		mp_bg.setLooping(true);

		// The ticking stopped on pause goes on; while an answer's sound plays, its end restarts it.
		if (timer == null && myClick)
			startProgress();
	}

	private void setToFullScreen() {

		ViewGroup rootLayout = (ViewGroup) findViewById(R.id.rl_stop_clock);

		rootLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LOW_PROFILE
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	/**
	 * A cancelled Timer cannot schedule again, so each call makes a fresh one; the Task fires at
	 * once, then every 400 ms.
	 */
	public void startProgress() {
		timer = new Timer();
		// Set the schedule function and rate
		timer.schedule(new Task(),
				/* Set how long before to start calling the TimerTask (in milliseconds) */
				0,
				/* Set the amount of time between each execution (in milliseconds) */
				400);
	}

	private ArrayList<StopClockPojo> createQuizQuestion() {

		ArrayList<StopClockPojo> tempArrayList = new ArrayList<StopClockPojo>();

		// Each entry gives the text shown, the hour angle (30 degrees per hour), then the minute
		// angle (30 degrees per five minutes): "01:10" gives 30 and 60.
		tempArrayList.add(new StopClockPojo("01:10", 1 * 30, 1 * 60));
		tempArrayList.add(new StopClockPojo("02:50", 2 * 30, 5 * 60));
		tempArrayList.add(new StopClockPojo("04:15", 4 * 30, 3 * 30));
		tempArrayList.add(new StopClockPojo("05:45", 5 * 30, 9 * 30));
		tempArrayList.add(new StopClockPojo("07:30", 7 * 30, 6 * 30));
		tempArrayList.add(new StopClockPojo("09:20", 9 * 30, 4 * 30));
		tempArrayList.add(new StopClockPojo("10:55", 10 * 30, 11 * 30));
		tempArrayList.add(new StopClockPojo("12:35", 12 * 30, 7 * 30));

		tempArrayList.add(new StopClockPojo("02:05", 2 * 30, 1 * 30));
		tempArrayList.add(new StopClockPojo("03:40", 3 * 30, 8 * 30));
		tempArrayList.add(new StopClockPojo("05:25", 5 * 30, 5 * 30));
		tempArrayList.add(new StopClockPojo("06:55", 6 * 30, 11 * 30));
		tempArrayList.add(new StopClockPojo("08:35", 8 * 30, 7 * 30));
		tempArrayList.add(new StopClockPojo("10:15", 10 * 30, 3 * 30));
		tempArrayList.add(new StopClockPojo("11:55", 11 * 30, 11 * 30));

		return tempArrayList;
	}

	private void createMyView() {
		// Past the last question the quiz starts over at index 0 with the hands and counters back
		// at 12 o'clock.
		if (++myIndex > (mainArrayList.size() - 1)) {

			if (timer != null)
				timer.cancel();

			myIndex = 0;
			minutes = 0;
			hours = 0;
			iv_minute.setRotation(0);
			iv_hours.setRotation(0);

			StopClockPojo temp = mainArrayList.get(myIndex);
			minuteRotation = temp.getmMinuteRotation();
			hourRotation = temp.getmHourRotation();
			mQuestion.setText(temp.mTime);
			// Not while the screen is away: onResume starts the ticking then.
			if (timer != null)
				startProgress();

		} else {
			StopClockPojo temp = mainArrayList.get(myIndex);
			minuteRotation = temp.getmMinuteRotation();
			hourRotation = temp.getmHourRotation();
			mQuestion.setText(temp.mTime);
		}
	}

	private void rightClick() {

		// Moving on and restarting the ticking wait for the sound to end; the player is released
		// in its completion callback.
		mp_object = MediaPlayer.create(this, R.raw.good_job);
		mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();

				myClick = true;
				// Next question; ticking resumes from the current hand positions, unless the screen
				// was left meanwhile (onResume then restarts it).
				timeHour = newTimeHour;
				timeMinute = newTimeMinute;

				createMyView();
				if (timer != null) {
					timer.cancel();
					startProgress();
				}
			}
		});
		mp_object.start();
	}

	private void wrongClick() {
		mp_object = MediaPlayer.create(this, R.raw.wrong_click);
		mp_object.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();

				// The same question resumes with clicks enabled again, unless the screen was left.
				myClick = true;
				if (timer != null) {
					timer.cancel();
					startProgress();
				}
			}
		});

		mp_object.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The hands stop while the screen is away; onResume starts them again.
		timer.cancel();
		timer = null;
		try {
			mp_bg.release();
		} catch (IllegalStateException e) {
		}

	}

	/* TimerTask is a class that can be extended which allows you to set a task that can be scheduled */
	class Task extends TimerTask {
		@Override
		public void run() {
			// Timer runs tasks on its own background thread, so view changes are posted to the UI
			// thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {

					// Steps 0..12 turn the minute hand 0..360 degrees and the hour hand 2.5
					// degrees per step; the tick after step 12 only resets minutes and advances
					// hours.
					if (minutes <= 12) {

						iv_minute.setRotation(minutes * 30);

						if (minutes != 0)
							hourOffset = (float) (minutes * 2.5);
						else
							hourOffset = 0;

						try {
							if (hours <= 12) {
								iv_hours.setRotation((hours * 30) + hourOffset);
							} else {
								// Thirteen hours becomes 1, so the hour hand reads 30 again.
								hours = hours - 12;
								iv_hours.setRotation((hours * 30) + hourOffset);
							}
							minutes++;
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						minutes = 0;
						hourOffset = 0;
						hours++;
					}

					float fi = iv_minute.getRotation();

					if (iv_minute.getRotation() == 360)
						fi = 0;
					else
						fi = iv_minute.getRotation();

					if (hourOffset == 30)
						hourOffset = 0;

					// Skips to the next question once the hands have passed the target: same hour
					// with the minute hand beyond it, or the hour hand further on.
					if (iv_hours.getRotation() == hourRotation + hourOffset) {
						if (fi > minuteRotation) {
							createMyView();
						}
					} else if (iv_hours.getRotation() > hourRotation
							+ hourOffset) {
						if (myIndex > 7) {
							// For "02:05" at 12:15 the hand reads 367.5 against a target of 67.5;
							// comparing 7.5 keeps the question from being skipped before 2 o'clock
							// comes.
							if (iv_hours.getRotation() > 360) {
								if ((iv_hours.getRotation() - 360) > (hourRotation + hourOffset)) {
									createMyView();
								}
							} else {
								if (iv_hours.getRotation() > (hourRotation + hourOffset)) {
									createMyView();
								}
							}
						} else {
							createMyView();
						}
					}
				}
			});
		}
	}
}
