/*
 * Shows the activity_test layout as an activity's screen, with no further behaviour.
 */
package com.elnedor.tellingtime;

import android.app.Activity;
import android.os.Bundle;

public class TestActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
	}
}
