package com.elnedor.tellingtime;

/**
 * One time shown on the practice screen: the needle angles in degrees, the two hour digits, the
 * two minute digits and a spoken phrase.
 */
public class SimpleLearnPojo {

	int hourRotation, minuteRotation, hour1, hour2, minute1, minute2;
	String phrase;

	public SimpleLearnPojo(int hourRotation, int minuteRotation, int hour1, int hour2, int minute1,
			int minute2, String phrase) {
		this.hourRotation = hourRotation;
		this.minuteRotation = minuteRotation;
		this.hour1 = hour1;
		this.hour2 = hour2;
		this.minute1 = minute1;
		this.minute2 = minute2;
		this.phrase = phrase;
	}
}
