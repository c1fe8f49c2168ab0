/*
 * A full-screen splash that opens MainActivity after 3000 ms and finishes itself, so back does not
 * return to it. The pending step is removed in onDestroy.
 */
package com.elnedor.tellingtime;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

public class SpalashActivity extends Activity {

	Handler h;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_spalash);
		setToFullScreen();

		// The handler is created in onCreate, so the delayed step runs on the main thread.
		h = new Handler();
		h.postDelayed(new Runnable() {

			@Override
			public void run() {

				Intent i = new Intent(SpalashActivity.this, MainActivity.class);
				startActivity(i);
				finish();
			}
		}, 3000);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving before the 3000 ms are up must not open MainActivity afterwards.
		h.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reapplied on each resume so the bars are hidden again when the screen comes back.
		setToFullScreen();
	}

	private void setToFullScreen() {
		ViewGroup v = (ViewGroup) findViewById(R.id.activity_spalash);
		v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}
}
