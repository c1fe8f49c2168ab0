/*
 * Shows the home menu layout and sends a tap on any of its four text entries to the matching
 * screen. onCreate inflates activity_main, looks up each entry by id and registers the activity
 * itself as their click listener, so the single onClick tells the entries apart by the tapped
 * view's id.
 */
package com.elnedor.tellingtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

/**
 * Home menu: one entry for each screen, Simple Learn, Set Clock, Stop Clock and Quiz.
 */
public class MainActivity extends Activity implements OnClickListener {

	TextView mSimpleLearn, mSetClock, mStopClock, mQuiz;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which search only the
		// current content view.
		setContentView(R.layout.activity_main);

		mSimpleLearn = (TextView) findViewById(R.id.iv_simple_learn);
		mSetClock = (TextView) findViewById(R.id.iv_set_clock);
		mStopClock = (TextView) findViewById(R.id.iv_stop_clock);
		mQuiz = (TextView) findViewById(R.id.iv_quiz);

		mSimpleLearn.setOnClickListener(this);
		mSetClock.setOnClickListener(this);
		mStopClock.setOnClickListener(this);
		mQuiz.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// An id that matches none of the four branches starts nothing.
		int id = v.getId();
		if (id == R.id.iv_simple_learn) {
			startActivity(new Intent(this, SimpleLearn.class));
		} else if (id == R.id.iv_set_clock) {
			startActivity(new Intent(this, SetClockActivity.class));
		} else if (id == R.id.iv_stop_clock) {
			startActivity(new Intent(this, StopClockActivity.class));
		} else if (id == R.id.iv_quiz) {
			startActivity(new Intent(this, QuizActivity.class));
		}
	}
}
