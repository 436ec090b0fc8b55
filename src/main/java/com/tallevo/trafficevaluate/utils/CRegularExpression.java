/*
 * Checks that a string is 11 digits: a 1, then a digit from 3 to 9, then nine more digits.
 */
package com.tallevo.trafficevaluate.utils;

import java.util.regex.Pattern;

public class CRegularExpression {

	public static boolean isMobileNO(String mobile) {
		return Pattern.matches("^1[3-9]\\d{9}$", mobile);
	}
}
