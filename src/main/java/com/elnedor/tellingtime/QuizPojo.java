package com.elnedor.tellingtime;

/**
 * One quiz question: the hand angles in degrees, three option labels, the answer and a spoken
 * phrase. The constructor takes the minute angle before the hour angle.
 */
public class QuizPojo {

	int minuteRotation, hourRotation;
	String option1, option2, option3, answer, phrase;

	public QuizPojo(int minuteRotation, int hourRotation, String option1, String option2,
			String option3, String answer, String phrase) {
		this.minuteRotation = minuteRotation;
		this.hourRotation = hourRotation;
		this.option1 = option1;
		this.option2 = option2;
		this.option3 = option3;
		this.answer = answer;
		this.phrase = phrase;
	}

	public int getMinuteRotation() {
		return minuteRotation;
	}

	public int getHourRotation() {
		return hourRotation;
	}

	public String getOption1() {
		return option1;
	}

	public String getOption2() {
		return option2;
	}

	public String getOption3() {
		return option3;
	}

	public String getAnswer() {
		return answer;
	}
}
