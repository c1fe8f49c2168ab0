package com.elnedor.tellingtime;

/**
 * One time to set on the clock: the hour and the minutes.
 */
public class SetClockPojo {

	int mHour, mMinutes;

	public SetClockPojo(int mHour, int mMinutes) {
		this.mHour = mHour;
		this.mMinutes = mMinutes;
	}

	public int getmHour() {
		return mHour;
	}

	public int getmMinutes() {
		return mMinutes;
	}
}
