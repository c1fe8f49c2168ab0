/*
 * Holds one quiz question: the time text shown to the player and the hour and minute hand angles,
 * in degrees, that answer it.
 */
package com.elnedor.tellingtime;

public class StopClockPojo {

	String mTime;
	int mMinuteRotation, mHourRotation;

	/**
	 * Takes the hour angle before the minute angle.
	 */
	public StopClockPojo(String mTime, int mHourRotation, int mMinuteRotation) {
		this.mTime = mTime;
		this.mMinuteRotation = mMinuteRotation;
		this.mHourRotation = mHourRotation;
	}

	public int getmHourRotation() {
		return mHourRotation;
	}

	public int getmMinuteRotation() {
		return mMinuteRotation;
	}

	public String getmTime() {
		return mTime;
	}

	public void setmHourRotation(int mHourRotation) {
		this.mHourRotation = mHourRotation;
	}

	public void setmMinuteRotation(int mMinuteRotation) {
		this.mMinuteRotation = mMinuteRotation;
	}

	public void setmTime(String mTime) {
		this.mTime = mTime;
	}
}
