/*
 * Holds shared alarm constants: plain strings, including textual true and false, and two int
 * codes, with -1 named as the no-code value.
 */
package com.garleren.base.common;

public class Alarm {
	public static final String ANDROID = "android";
	public static final String CODE = "alarmCode";
	public static final String EMPTY = "";
	public static final String TRUE  = "true";
	public static final String FALSE = "false";

	public static final int CODE_NONE_VALUE = -1; 
	public static final int CODE_TIMER = 20;
}
