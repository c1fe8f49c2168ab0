/*
 * A set-the-clock quiz: a random target time from a fixed list is shown as text, and the child
 * drags the hour and minute hands until both match it. onTouch turns each drag into an angle from
 * twelve o'clock. animate then rotates the dragged hand, converts the shared angle into
 * mySelectedHour or mySelectedMinutes and compares both with the target. A match plays a praise
 * clip whose completion listener draws the next target and re-arms the sound flag. Background
 * music is created on each resume and released on each pause.
 */
package com.elnedor.tellingtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class SetClockActivity extends Activity implements OnTouchListener {

	ImageView mHour, mMinute, mHome;
	MediaPlayer mp_bg, mp_object;
	TextView option1;
	private ArrayList<SetClockPojo> mainArrayList;
	Random randomGenerator;
	private double mCurrAngle = 0;
	private double mPrevAngle = 0;
	/**
	 * Target time of the current question; createMyView overwrites both in onCreate before any
	 * touch can be compared with them.
	 */
	int mHourValue = 12, mMinuteValue;
	/**
	 * Index of the last question shown; it starts at 0, so the first draw can never pick entry 0.
	 */
	int myIndex = 0;
	/**
	 * Time read from the hands so far; each keeps its last value while the other hand is dragged,
	 * so a match needs both hands set.
	 */
	int mySelectedMinutes, mySelectedHour;
	/**
	 * Guards the praise clip: cleared when a match is found and set again only after the clip
	 * ends, so further move events on a matching time do not start it again.
	 */
	boolean sound = true;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_clock);

		mHome = (ImageView) findViewById(R.id.iv_set_clock_home);
		mMinute = (ImageView) findViewById(R.id.iv_set_minute);
		mHour = (ImageView) findViewById(R.id.iv_set_hour);
		option1 = (TextView) findViewById(R.id.tv_option1);

		mainArrayList = createQuizQuestion();

		mHome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		setToFullScreen();

		mMinute.setOnTouchListener(this);
		mHour.setOnTouchListener(this);

		createMyView();

	}

	@Override
	protected void onResume() {
		super.onResume();

		setToFullScreen();

		// A new player is created on every resume because onPause releases the previous one.
		mp_bg = MediaPlayer.create(this, R.raw.time_bg);
		mp_bg.isLooping();
		mp_bg.start();
		mp_bg.setLooping(true);
	}

	private void setToFullScreen() {
		ViewGroup v = (ViewGroup) findViewById(R.id.rl_set_clock);
		v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		/**
		 * Get Measure of Watch
		 */
		float x = v.getWidth() / 2;
		float y = v.getHeight() / 2;

		/**
		 * Current touch point
		 */
		float cx = event.getX();
		float cy = event.getY();

		/**
		 * Handle the touch according to its action
		 */
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Removing the held rotation lets the hand fall back to its layout position until the
			// first move rotates it again.
			v.clearAnimation();
			// Angle of the touch from straight up, clockwise positive, from -180 to 180 degrees:
			// the x offset goes first and the y offset is flipped because screen y grows downward,
			// so a touch right of centre gives 90 and left gives -90.
			mCurrAngle = Math.toDegrees(Math.atan2(cx - x, y - cy));
			break;

		case MotionEvent.ACTION_MOVE:
			mPrevAngle = mCurrAngle;
			mCurrAngle = Math.toDegrees(Math.atan2(cx - x, y - cy));
			// Zero duration with fill-after makes the hand jump to the new angle and stay there.
			animate(mPrevAngle, mCurrAngle, 0, v);
			System.out.println(mCurrAngle);
			break;

		case MotionEvent.ACTION_UP:
			// Both angles are zeroed so the next drag starts fresh; the hour and minute already
			// read keep their values.
			mCurrAngle = mPrevAngle = 0;
			break;
		}
		return true;
	}

	private void animate(double fromDegrees, double toDegrees, long durationmillis, View v) {
		final RotateAnimation rotate = new RotateAnimation((float) fromDegrees, (float) toDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(durationmillis);
		rotate.setFillEnabled(true);
		rotate.setFillAfter(true);
		v.startAnimation(rotate);

		if (v.getId() == R.id.iv_set_minute) {

			// Six degrees per minute, and the cast truncates toward zero, so 95 degrees gives 15.
			int minute = (int) (mCurrAngle / 6.0);
			
			if (minute > 0) {
				mySelectedMinutes = minute;
			} else if(minute<=0){
				
				if (minute == 0) {
					mySelectedMinutes = 0;
				}else{
					// Counter-clockwise angles are negative and are folded by adding 59: -30
					// degrees gives -5, then 54.
					minute = minute + 59;
					mySelectedMinutes = minute;
					
				}
				
				
			}

		} else {

			// Thirty degrees per hour, truncated toward zero: 95 degrees gives 3.
			int hour = (int) (mCurrAngle / 30.0);

			if (hour > 0) {
				mySelectedHour = hour;
			} else if (hour <= 0) {

				// Angles from -5 up to 0 read as 12; below that the truncated value plus 11 is
				// used, so -20 gives 0 and then 11, and -40 gives -1 and then 10.
				if (mCurrAngle > -5) {
					mySelectedHour = 12;
				} else {
					hour = hour + 11;
					mySelectedHour = hour;
				}

			}

			
		}
		// Checked on every move event, so the match is found while the hand is still being
		// dragged.
		if(mMinuteValue==mySelectedMinutes&& mHourValue==mySelectedHour){
			if(sound==true){
				sound=false;
				rightClick();
			}
		}
		System.out.println("My Angle " + mCurrAngle);
	}

	/**
	 * Builds the fixed pool of targets. The draw is uniform over entries, so a pair listed twice,
	 * such as (7, 25), comes up twice as often as one listed once.
	 */
	private ArrayList<SetClockPojo> createQuizQuestion() {

		ArrayList<SetClockPojo> question = new ArrayList<SetClockPojo>();

		question.add(new SetClockPojo(1, 15));
		question.add(new SetClockPojo(1, 30));
		question.add(new SetClockPojo(1, 45));
		question.add(new SetClockPojo(2, 00));
		question.add(new SetClockPojo(2, 30));
		question.add(new SetClockPojo(3, 30));
		question.add(new SetClockPojo(4, 30));
		question.add(new SetClockPojo(5, 30));
		question.add(new SetClockPojo(6, 30));
		question.add(new SetClockPojo(7, 30));
		question.add(new SetClockPojo(8, 30));
		question.add(new SetClockPojo(9, 30));
		question.add(new SetClockPojo(10, 30));
		question.add(new SetClockPojo(1, 10));
		question.add(new SetClockPojo(2, 10));
		question.add(new SetClockPojo(3, 10));
		question.add(new SetClockPojo(4, 10));
		question.add(new SetClockPojo(5, 10));
		question.add(new SetClockPojo(6, 10));
		question.add(new SetClockPojo(7, 10));
		question.add(new SetClockPojo(8, 10));
		question.add(new SetClockPojo(11, 10));
		question.add(new SetClockPojo(10, 10));

		question.add(new SetClockPojo(1, 55));
		question.add(new SetClockPojo(3, 55));
		question.add(new SetClockPojo(5, 55));
		question.add(new SetClockPojo(7, 55));
		question.add(new SetClockPojo(9, 55));
		question.add(new SetClockPojo(11, 55));
		question.add(new SetClockPojo(10, 55));

		question.add(new SetClockPojo(1, 50));
		question.add(new SetClockPojo(2, 50));
		question.add(new SetClockPojo(4, 50));
		question.add(new SetClockPojo(6, 50));
		question.add(new SetClockPojo(8, 50));
		question.add(new SetClockPojo(9, 50));
		question.add(new SetClockPojo(11, 50));
		question.add(new SetClockPojo(3, 50));
		question.add(new SetClockPojo(7, 50));

		question.add(new SetClockPojo(2, 40));
		question.add(new SetClockPojo(5, 40));
		question.add(new SetClockPojo(6, 40));
		question.add(new SetClockPojo(8, 40));
		question.add(new SetClockPojo(9, 40));
		question.add(new SetClockPojo(11, 40));

		question.add(new SetClockPojo(1, 35));
		question.add(new SetClockPojo(3, 35));
		question.add(new SetClockPojo(6, 35));
		question.add(new SetClockPojo(7, 35));

		question.add(new SetClockPojo(7, 25));
		question.add(new SetClockPojo(1, 25));
		question.add(new SetClockPojo(2, 25));
		question.add(new SetClockPojo(4, 25));
		question.add(new SetClockPojo(5, 25));
		question.add(new SetClockPojo(7, 25));
		question.add(new SetClockPojo(8, 25));
		question.add(new SetClockPojo(11, 25));

		question.add(new SetClockPojo(2, 45));
		question.add(new SetClockPojo(4, 45));
		question.add(new SetClockPojo(5, 45));
		question.add(new SetClockPojo(7, 45));
		question.add(new SetClockPojo(9, 45));

		question.add(new SetClockPojo(2, 15));
		question.add(new SetClockPojo(3, 15));
		question.add(new SetClockPojo(10, 15));
		question.add(new SetClockPojo(11, 15));
		question.add(new SetClockPojo(5, 15));

		question.add(new SetClockPojo(1, 20));
		question.add(new SetClockPojo(3, 20));
		question.add(new SetClockPojo(5, 20));
		question.add(new SetClockPojo(10, 20));

		question.add(new SetClockPojo(10, 15));
		question.add(new SetClockPojo(8, 15));
		question.add(new SetClockPojo(11, 15));
		question.add(new SetClockPojo(7, 15));
		question.add(new SetClockPojo(5, 15));
		question.add(new SetClockPojo(2, 15));

		return question;
	}

	private void createMyView() {

		randomGenerator = new Random();
		// Draws again by recursion until the index differs from the previous one, so the same
		// entry is never shown twice in a row; the list needs at least two entries for this to
		// end.
		int index = randomGenerator.nextInt(mainArrayList.size());
		if (myIndex == index) {
			createMyView();
		} else {
			myIndex = index;
			SetClockPojo setClockPojo = mainArrayList.get(index);
			mHourValue = setClockPojo.getmHour();
			mMinuteValue = setClockPojo.getmMinutes();

			// Minutes under 10 get a leading zero, so 2 hours and 0 minutes shows as 2 : 00.
			if (mMinuteValue < 10) {
				option1.setText(mHourValue + " : " + "0" + mMinuteValue);
			} else {
				option1.setText(mHourValue + " : " + mMinuteValue);
			}

		}

	}

	private void rightClick() {
		// A new player for each match. Its completion listener releases it, then moves to the next
		// target and only then re-arms sound, so no other clip can start until this one ends.
		mp_object = MediaPlayer.create(this, R.raw.good_job);

		mp_object.setOnCompletionListener(new OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer player) {
				player.release();
				createMyView();
				sound= true;
			}
		});
		mp_object.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// The exception is caught and ignored, so a failing release does not interrupt the
			// pause.
			mp_bg.release();
		} catch (IllegalStateException e) {
		}
	}
}
