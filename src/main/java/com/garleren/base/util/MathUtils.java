/*
 * Number helpers for parsing, locale-aware decimal separators, rounding and a BMR estimate.
 */
package com.garleren.base.util;

import java.text.DecimalFormat;

public class MathUtils {

	public static boolean isStringDouble(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch(NumberFormatException e) {
			return false;
		}
	}

	/**
	 * When smm is not positive, it is estimated from height and gender; for example, "M" with
	 * height 175 gives 175²/10000*22*0.85 ≈ 57.27, so the BMR is 370+21.6*57.27 ≈ 1607. A gender
	 * other than "M" or "F" returns 0, and gender must not be null.
	 */
	public static double getBMR(String gender, double height, double age, double smm) {
		double bmr = 0;

		double factorA = 0;
		double factorB = 0;
		if(smm <= 0) {
			if(gender.equals("M")) {
				factorA = 0.85;
				factorB = 22;
			} else if(gender.equals("F")) {
				factorA = 0.77;
				factorB = 21;
			} else {
				return bmr;
			}

			smm = height * height / 10000 * factorB * factorA;
		}
		bmr = 370 + 21.6 * smm;
		return bmr;
	}

	public static double convertDouble(String str){
		double d = 0;
		try{
			// Commas are accepted as decimal points, so "1,5" parses as 1.5; unparseable text
			// returns 0.
			d = Double.parseDouble(str.replace(",","."));
		}catch(NumberFormatException e){
			e.printStackTrace();
		}
		return d;
	}

	public static float convertFloat(String str){
		return Float.parseFloat(str.replace(",","."));
	}

	public  static String setNumberPoint(String number){
		String point = number.replace("." , getNumberSeparate());

		return point.replace(",",getNumberSeparate());
	}

	/**
	 * Formatting 0 as "0.0" gives "0.0" or "0,0" depending on the default locale, and stripping
	 * the zeros leaves just that locale's decimal separator.
	 */
	public static String getNumberSeparate(){
		double num = 0;
		DecimalFormat form = new DecimalFormat("0.0");
		String strNum = form.format(num);

		strNum = strNum.replace("0","");

		return strNum;
	}

	/**
	 * With num=2, round is 0.005 and scale is 100, so 3.14159 becomes (int)314.659/100 = 3.14.
	 */
	public static double NumberRound(double resault, final int num){
		double ret = 0;
		double round = 0.5;
		double scale = 1;

		for ( int i = 0; i < num ; i++){
			round *= 0.1;
			scale *= 10;
		}

		if(resault != 0){
			ret = (int)((resault + round) * scale) / scale;
		}else{
			ret = 0;
		}

		return ret;
	}
}
