/*
 * A free-play clock screen: dragging the minute or hour needle rotates it and writes the time it
 * points at as two minute digits and two hour digits. onTouch turns each drag into an angle from
 * twelve o'clock. animate then rotates the needle and converts that shared angle into digit text.
 * The Next button resets the needles and digits from the single stored entry, the swap button
 * toggles between two clock faces, and background music is created on each resume and released on
 * each pause.
 */
package com.elnedor.tellingtime;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.media.MediaPlayer;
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

public class SimpleLearn extends Activity implements OnClickListener,
		OnTouchListener {
	ImageView mSwapWatch, mMainWatch, mHome, mHour, mMinute;
	TextView mNext, mMinute1, mMinute2, mHour1, mHour2;

	MediaPlayer mp_bg;
	/**
	 * True while the swap button shows swap_roman and the main face shows bg_clock; each tap flips
	 * the flag and both images together.
	 */
	boolean swapTrue = true;
	int myIndex = 0;
	private ArrayList<SimpleLearnPojo> mainArrayList;
	private Random randomGenerator;
	private double mCurrAngle = 0;
	private double mPrevAngle = 0;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_learn);

		mHome = (ImageView) findViewById(R.id.iv_simple_learn_home);
		mMainWatch = (ImageView) findViewById(R.id.iv_main_watch);
		mSwapWatch = (ImageView) findViewById(R.id.iv_swap_watch);
		mHour = (ImageView) findViewById(R.id.iv_hour_niddle);
		mMinute = (ImageView) findViewById(R.id.iv_minute_niddle);

		mMinute1 = (TextView) findViewById(R.id.tv_minute1);
		mMinute2 = (TextView) findViewById(R.id.tv_minute2);

		mHour1 = (TextView) findViewById(R.id.tv_hour1);
		mHour2 = (TextView) findViewById(R.id.tv_hour2);

		mNext = (TextView) findViewById(R.id.tv_next);

		// Minute digits start at 00; hour digits keep their layout text until a drag or Next
		// changes them.
		mMinute1.setText(String.valueOf(0));
		mMinute2.setText(String.valueOf(0));

		setToFullScreen();

		mSwapWatch.setOnClickListener(this);
		mHome.setOnClickListener(this);
		mNext.setOnClickListener(this);

		mainArrayList = createQuizQuestion();

		mMinute.setOnTouchListener(this);
		mHour.setOnTouchListener(this);

	}

	private void setToFullScreen() {
		ViewGroup v = (ViewGroup) findViewById(R.id.activity_simple_learn);
		v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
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

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_simple_learn_home) {
			// The home image behaves like the back key.
			onBackPressed();

		} else if (id == R.id.tv_next) {
			createMyView();

		} else if (id == R.id.iv_swap_watch) {
			if (swapTrue == true) {
				swapTrue = false;
				mSwapWatch.setImageResource(R.drawable.swap_number);
				mMainWatch.setImageResource(R.drawable.bg_clock_roman);
			} else {
				swapTrue = true;
				mSwapWatch.setImageResource(R.drawable.swap_roman);
				mMainWatch.setImageResource(R.drawable.bg_clock);
			}

		}

	}

	private ArrayList<SimpleLearnPojo> createQuizQuestion() {

		ArrayList<SimpleLearnPojo> question = new ArrayList<SimpleLearnPojo>();

		question.add(new SimpleLearnPojo(0, 0, 1, 2, 0, 0, "Twelve O Clock"));

		return question;
	}

	private void createMyView() {

		randomGenerator = new Random();
		int index = randomGenerator.nextInt(mainArrayList.size());
		if (myIndex == 2) {
			createMyView();
		} else {
			myIndex = index;
			// This always shows the first entry, and its rotations are set directly rather than
			// animated; the rotation a drag holds is cleared first, or the needles would stay.
			SimpleLearnPojo learnPojo = mainArrayList.get(0);
			mHour.clearAnimation();
			mMinute.clearAnimation();
			mHour.setRotation(learnPojo.hourRotation);
			mMinute.setRotation(learnPojo.minuteRotation);
			mMinute1.setText(String.valueOf(learnPojo.minute1));
			mMinute2.setText(String.valueOf(learnPojo.minute2));
			mHour1.setText(String.valueOf(learnPojo.hour1));
			mHour2.setText(String.valueOf(learnPojo.hour2));

		}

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
			// Removing the held rotation lets the needle fall back to its layout position until
			// the first move rotates it again.
			v.clearAnimation();
			// Angle of the touch from straight up, clockwise positive, from -180 to 180 degrees: a
			// touch right of the needle's centre gives 90, left gives -90.
			mCurrAngle = Math.toDegrees(Math.atan2(cx - x, y - cy));
			break;

		case MotionEvent.ACTION_MOVE:
			mPrevAngle = mCurrAngle;
			mCurrAngle = Math.toDegrees(Math.atan2(cx - x, y - cy));
			// Zero duration with fill-after makes the needle jump to the new angle and hold it.
			animate(mPrevAngle, mCurrAngle, 0, v);
			System.out.println(mCurrAngle);
			break;

		case MotionEvent.ACTION_UP:
			mCurrAngle = mPrevAngle = 0;
			break;
		}

		return true;
	}

	private void animate(double fromDegrees, double toDegrees,
			long durationmillis, View v) {
		final RotateAnimation rotate = new RotateAnimation(
				(float) fromDegrees, (float) toDegrees,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		rotate.setDuration(durationmillis);
		rotate.setFillEnabled(true);
		rotate.setFillAfter(true);
		v.startAnimation(rotate);

		if (v.getId() == R.id.iv_minute_niddle) {

			// This uses the same reading as the quiz screen: 6 degrees per minute, rounded down.
			// Values of 10 or more are split into two digit views, so 150 degrees gives 25, shown
			// as "2" and "5".
			int minute = (int) Math.floor(mCurrAngle / 6.0);
			if (minute < 10) {

				if (minute <= 0) {

					if (minute == 0) {
						mMinute1.setText("0");
						mMinute2.setText("0");
					} else {
						// Negative minutes are folded by adding 60. For example, -33 degrees gives
						// -6, then 54, shown as "5" and "4"; -3 degrees gives 59. Results under 10
						// get a leading "0".
						minute = minute + 60;

						if (minute < 10) {
							String minute1 = String.valueOf(minute);
							mMinute1.setText("0");
							mMinute2.setText(String.valueOf(minute1));
						} else {
							String minute1 = String.valueOf(minute);
							mMinute1.setText(String.valueOf(minute1.charAt(0)));
							mMinute2.setText(String.valueOf(minute1.charAt(1)));
						}
					}

				} else {
					// One to nine minutes get a leading 0, so 30 degrees gives 5, shown as 0 and
					// 5.
					String minute1 = String.valueOf(minute);
					mMinute1.setText("0");
					mMinute2.setText(minute1);

				}

			} else {
				String minute1 = String.valueOf(minute);
				mMinute1.setText(String.valueOf(minute1.charAt(0)));
				mMinute2.setText(String.valueOf(minute1.charAt(1)));
			}

		} else {

			// Thirty degrees per hour with a cast that truncates toward zero, unlike the floor
			// used for minutes, so angles just below zero, such as -20, still give 0.
			int hour = (int) (mCurrAngle / 30.0);
			if (hour < 10) {

				if (hour <= 0) {

					// Angles from -5 up to 0 read as 12; lower angles use the value plus 11, so
					// -20 gives 11, shown as 1 and 1, and -100 gives -3 then 8, shown as 0 and 8.
					if (mCurrAngle > -5) {
						
						mHour1.setText("1");
						mHour2.setText("2");

					} else {
						hour = hour + 11;
						if (hour < 10) {
							String hour1 = String.valueOf(hour);
							mHour1.setText("0");
							mHour2.setText(String.valueOf(hour1));
						} else {
							String hour1 = String.valueOf(hour);
							mHour1.setText(String.valueOf(hour1.charAt(0)));
							mHour2.setText(String.valueOf(hour1.charAt(1)));
						}
					}

				} else {
					// One to nine hours get a leading 0: 95 degrees gives 3, shown as 0 and 3.
					String hour1 = String.valueOf(hour);
					mHour1.setText("0");
					mHour2.setText(hour1);

				}

			} else {
				String hour1 = String.valueOf(hour);
				mHour1.setText(String.valueOf(hour1.charAt(0)));
				mHour2.setText(String.valueOf(hour1.charAt(1)));
			}

		}
		System.out.println("My Angle " + mCurrAngle);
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
