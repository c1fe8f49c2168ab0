/*
 * Declares an empty class with no fields or methods.
 */
package com.elnedor.tellingtime.utill;

public class HighScoreHelper {
}
