/*
 * Turns one body-composition measurement, held in an Android ContentValues map, into reference
 * ranges and then into derived scores. GetMinMaxValue reads weight, height in centimetres,
 * skeletal muscle mass, body-fat percent, age and sex. It computes ideal values and min/max bands
 * from formulas and height-indexed tables, and writes them back into the same map. GetRankingValue
 * must run afterwards on that map, because it reads keys such as FFM, IBFM, IFFM, BMI_MAX and IPBF
 * that only GetMinMaxValue writes, plus an EQUIP key from the caller. The nested MathValue helpers
 * parse comma-or-dot decimal text and round numbers.
 */
package com.garleren.bwa.base.bluetooth.bluetoothcommunicationinbodyon;

import android.content.ContentValues;
import android.util.Log;

import com.garleren.base.util.ClsMath;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Holds no fields, so one instance can serve any number of maps; both instance methods put their
 * results into the map they are given and return that same map.
 */
public class ClsInBodyMainMainCalculation {

    /**
     * Static numeric helpers. GetMinMaxValue and GetRankingValue call convertDouble from here to
     * read back numbers that were formatted as text or stored in the map.
     */
    public static class MathValue {
        /**
         * With a positive ffm the result is ffm × 21.6 + 370, so ffm 56 gives 1579.6. Otherwise
         * the height in centimetres is squared and divided by 10000, then multiplied by 22 × 0.85
         * for "M" or 21 × 0.77 for "F", before the same × 21.6 + 370; a 175 cm "M" gives about
         * 1607.0. Any other gender string leaves 0, and a null gender throws only when ffm is not
         * positive.
         */
        public static double getBMR(String userGender, double userHeight, double userWeight, double ffm) {
            double result = (double) 0;
            if (ffm > 0) {
                result = (ffm * 21.6) + 370;
            } else {
                if (userGender.equals("M")) {
                    if (userWeight > (double) 0) {
                        result = (((userHeight * userHeight) / 10000) * 22 * 0.85 * 21.6) + 370;
                    } else {
                        result = (((userHeight * userHeight) / 10000) * 22 * 0.85 * 21.6) + 370;
                    }
                } else if (userGender.equals("F")) {
                    if (userWeight > (double) 0) {
                        result = (((userHeight * userHeight) / 10000) * 21 * 0.77 * 21.6) + 370;
                    } else {
                        result = (((userHeight * userHeight) / 10000) * 21 * 0.77 * 21.6) + 370;
                    }
                }
            }
            return result;
        }

        /**
         * Swaps commas for dots so "1,5" reads as 1.5, then parses through ClsMath.convertDouble.
         * Any exception, including the NullPointerException from a null argument, is printed and
         * turns into 0, so a failed parse and a real zero both return 0.
         */
        public static double convertDouble(String DoubleString) {
            double DoubleValue = 0;
            try {
                DoubleValue = ClsMath.convertDouble(DoubleString.replace(",", "."));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return DoubleValue;
        }

        /**
         * Uses the same comma-to-dot swap but has no catch, so unparsable text raises
         * NumberFormatException and null raises NullPointerException to the caller.
         */
        public static float convertFloat(String FloatString) {
            return Float.parseFloat(FloatString.replace(",", "."));
        }

        /**
         * Both "12,5" and "12.5" give true, while null or text such as "abc" give false.
         * Double.parseDouble also accepts forms such as "NaN" and "Infinity", so those count as
         * numbers here.
         */
        public static boolean isStringDouble(String s) {
            try {
                // Commas are turned into dots as in convertDouble, but parsing errors are not
                // swallowed here, so non-numeric text reaches the catch below.
                Double.parseDouble(s.replace(",", "."));
                return true;
            } catch (NumberFormatException | NullPointerException e) {
                return false;
            }
        }

        /**
         * Rewrites both "." and "," to the default locale's decimal separator from
         * getNumberSeparate, so "3.5" becomes "3,5" where that separator is a comma. Every comma
         * and dot is replaced, so a grouped value such as "1,234.5" ends up holding two decimal
         * separators.
         */
        public static String setNumberPoint(String intPoint) {
            return intPoint.replace(".", getNumberSeparate())
                    .replace(",", getNumberSeparate());
        }

        /**
         * Formats zero with the pattern "0.0" in the default locale, giving "0.0" or "0,0", and
         * deletes the zeros, which leaves only the decimal separator character as a string.
         */
        public static String getNumberSeparate() {
            DecimalFormat format = new DecimalFormat("0.0");

            return format.format(0).replace("0", "");
        }

        /**
         * Rounds half up to Pos decimals. It adds 0.5 × 10^-Pos, scales by 10^Pos, truncates
         * through an int cast and scales back. For num 1.26 and Pos 1: cal is 0.05 and calValue is
         * 10, (1.31 × 10) = 13.1, the cast gives 13, and the result is 1.3. A Pos of 0 or less
         * skips the loop, leaving cal 0.5 and calValue 1, so the value rounds to a whole number.
         */
        public static double NumberRound(double num, int Pos) {
            double calReturn = 0.0f;
            double calValue = 1.0f;
            double cal = 0.5f;
            for (int n = 0; n < Pos; n++) {
                cal *= 0.1;
                calValue *= 10.0f;
            }
            // An input of exactly 0 returns 0 without scaling. The int cast truncates toward zero,
            // so -1.26 with Pos 1 becomes (-1.21 × 10) = -12.1, cast to -12, giving -1.2.
            if (num != 0.0f) {
                calReturn = (int) ((num + cal) * calValue) / calValue;
            }
            return calReturn;
        }
    }

    /**
     * Requires WT, HT, SMM, PBF and AGE to be convertible numbers and SEX to be non-null.
     * getAsDouble returns null for a missing or unconvertible key, and unboxing that null into a
     * double throws; SEX is compared with equals. Most results go back as one- or two-decimal
     * Locale.US strings. BFM, IBFM, FFM, IFFM, PWT, PSMM, PBFM, BMI, WHR, HT and AGE are stored as
     * doubles.
     */
    public ContentValues GetMinMaxValue(ContentValues table) {
        // HT is used as centimetres throughout: it is divided by 100, or its square by 10000,
        // wherever metres are needed. Table thresholds such as 85 or 190 use the same unit.
        double wt = table.getAsDouble("WT");
        double ht = table.getAsDouble("HT");
        double smm = table.getAsDouble("SMM");
        double pbf = table.getAsDouble("PBF");
        double age = table.getAsDouble("AGE");
        String sex = table.getAsString("SEX");

        Log.d(ClsInBodyMainMainCalculation.class.getSimpleName(),"Weight: "+wt+" Height:"+ht+" Gender:  "+sex+" SMM : "+smm+" PBF:"+pbf);


        // BMI is weight over height in metres squared, rounded to one decimal by formatting with
        // Locale.US and parsing back, so the dot separator holds on any device locale. For 70 kg
        // at 175 cm: 70 / 3.0625 = 22.857, stored as 22.9.
        double bmi = MathValue.convertDouble(String.format(Locale.US, "%.1f", wt / ((ht * ht) / 10000)));
        // Body-fat mass is weight times PBF percent, also rounded to one decimal. 70 kg at 20 %
        // gives 14.0, and ffm on the next line is the remainder, 56.0.
        double bfm = MathValue.convertDouble(String.format(Locale.US, "%.1f", wt * (pbf / 100)));
        double ffm = wt - bfm;
        // The text value follows 370 + 21.6 × ffm, the same shape as getBMR's positive-ffm branch;
        // ffm 56 gives "1579.6".
        String bmr = String.format(Locale.US, "%.1f", 370 + (21.6 * ffm));
        //--------------------------BMR(Basic Metabolic Rate)-----------------------//
        double ffmFactor = 0.0f;
        // Any SEX other than "M" takes the 0.77 factor. This check and the later ones in this
        // method treat every value that is not "M" as the female case, whereas getBMR returns 0
        // for an unknown gender.
        if (sex.equals("M")) {
            ffmFactor = 0.85;
        } else {
            ffmFactor = 0.77;
        }
        // Reference value from height alone: height in metres squared × 22 × factor × 21.6 + 370,
        // with a ±10 % band. At 175 cm for "M": 3.0625 × 22 × 0.85 × 21.6 + 370 ≈ 1607.0, which
        // gives "1446.3" to "1767.7".
        double bmrBase = ((ht / 100) * (ht / 100)) * 22 * ffmFactor * 21.6 + 370;
        String bmrMin = String.format(Locale.US, "%.1f", 0.9 * bmrBase);
        String bmrMax = String.format(Locale.US, "%.1f", bmrBase * 1.1);

        //-----------------------WHR(Waist-Hip Ratio)------------------//
        double iwhr = 0.0f;
        // The WHR reference is fixed per sex with a ±0.05 band, for example "0.80" to "0.90" for
        // "M". The measured WHR itself is written as the constant 0.0 further down.
        if (sex.equals("M")) {
            iwhr = 0.85;
        } else {
            iwhr = 0.80;
        }
        String iwhrText = String.format(Locale.US, "%.2f", iwhr);
        String mwhr = String.format(Locale.US, "%.2f", iwhr - 0.05);
        String xwhr = String.format(Locale.US, "%.2f", iwhr + 0.05);
        //---------------------IPBF(Ideal % Body Fat)-----------------------//
        //PBF(%Body Fat) %
        double ipbf = 0.0f;
        // Under 18, the ideal body-fat percent steps by age bracket and sex; from 18 on it is
        // flat, 15 for "M" and 23 otherwise. A 10.5-year-old who is not "M" fails age < 10,
        // matches the age < 11 bracket and gets 18.
        if (age < 18) {
            double ip = 0.0f;
            // For "M" under 18 there are only three brackets: below 5 gives 17, from 5 up to below
            // 5.6 gives 16, and from 5.6 on gives 15, the same as adults.
            if (sex.equals("M")) {
                //남
                if (age < 5) {
                    ip = 17;
                } else if (age < 5.6) {
                    ip = 16;
                } else {
                    ip = 15;
                }
            } else {
                //여
                if (age < 4) {
                    ip = 18;
                } else if (age < 5) {
                    ip = 17;
                } else if (age < 9) {
                    ip = 16;
                } else if (age < 10) {
                    ip = 17;
                } else if (age < 11) {
                    ip = 18;
                } else if (age < 12) {
                    ip = 19;
                } else if (age < 13) {
                    ip = 20;
                } else if (age < 14) {
                    ip = 21;
                } else if (age < 15) {
                    ip = 22;
                } else {
                    ip = 23;
                }
            }
            ipbf = ip;
        } else {
            if (sex.equals("M")) {
                //남
                ipbf = 15;
            } else {
                //여
                ipbf = 23;
            }
        }
        // The ideal PBF band is ±5 points around the ideal, so 15 gives "10.0" to "20.0". ipbfText
        // is parsed back later for the fat-mass band.
        String ipbfText = String.format(Locale.US, "%.1f", ipbf);
        String pbfMin = String.format(Locale.US, "%.1f", ipbf - 5);
        String pbfMax = String.format(Locale.US, "%.1f", ipbf + 5);
        //--------------------IBMI(Body Mass Index)-----------------------//
        //BMI(Body Mass Index) kg/m2
        String minBmi;
        String maxBmi;
        String ibmi;
        // Under 18, the ideal BMI comes from a height table that ignores sex, and its band is ±3
        // around it. Adults get a fixed "22" or "21" with a shared 18.5–23 band.
        if (age < 18) {
            double BMI;
            // Each row compares ht - 1, so every threshold takes effect one centimetre above its
            // written value: 86.0 cm gives 85, which fails < 85 and lands on 22.7. The rows ascend
            // and the first match wins, so a row inserted out of order would shadow the ones after
            // it. Anything from 172 cm up falls through to 22.0.
            if (ht - 1 < 85) {
                BMI = 23.4;
            } else if (ht - 1 < 86) {
                BMI = 22.7;
            } else if (ht - 1 < 87) {
                BMI = 22.0;
            } else if (ht - 1 < 88) {
                BMI = 21.3;
            } else if (ht - 1 < 89) {
                BMI = 20.7;
            } else if (ht - 1 < 90) {
                BMI = 20.2;
            } else if (ht - 1 < 91) {
                BMI = 19.6;
            } else if (ht - 1 < 92) {
                BMI = 19.2;
            } else if (ht - 1 < 93) {
                BMI = 18.7;
            } else if (ht - 1 < 94.1) {
                BMI = 18.3;
            } else if (ht - 1 < 95) {
                BMI = 18.0;
            } else if (ht - 1 < 95.7) {
                BMI = 17.7;
            } else if (ht - 1 < 96) {
                BMI = 17.6;
            } else if (ht - 1 < 97) {
                BMI = 17.3;
            } else if (ht - 1 < 98) {
                BMI = 17.0;
            } else if (ht - 1 < 99) {
                BMI = 16.8;
            } else if (ht - 1 < 100) {
                BMI = 16.5;
            } else if (ht - 1 < 101) {
                BMI = 16.3;
            } else if (ht - 1 < 102) {
                BMI = 16.2;
            } else if (ht - 1 < 102.2) {
                BMI = 16.1;
            } else if (ht - 1 < 103) {
                BMI = 16.0;
            } else if (ht - 1 < 103.7) {
                BMI = 15.9;
            } else if (ht - 1 < 105) {
                BMI = 15.7;
            } else if (ht - 1 < 106) {
                BMI = 15.6;
            } else if (ht - 1 < 108) {
                BMI = 15.5;
            } else if (ht - 1 < 109.6) {
                BMI = 15.4;
            } else if (ht - 1 < 116) {
                BMI = 15.5;
            } else if (ht - 1 < 118) {
                BMI = 15.6;
            } else if (ht - 1 < 120) {
                BMI = 15.7;
            } else if (ht - 1 < 121) {
                BMI = 15.8;
            } else if (ht - 1 < 122.4) {
                BMI = 15.9;
            } else if (ht - 1 < 123) {
                BMI = 16.0;
            } else if (ht - 1 < 124) {
                BMI = 16.1;
            } else if (ht - 1 < 125) {
                BMI = 16.2;
            } else if (ht - 1 < 126) {
                BMI = 16.3;
            } else if (ht - 1 < 127) {
                BMI = 16.4;
            } else if (ht - 1 < 127.6) {
                BMI = 16.5;
            } else if (ht - 1 < 129) {
                BMI = 16.6;
            } else if (ht - 1 < 130) {
                BMI = 16.8;
            } else if (ht - 1 < 131) {
                BMI = 16.9;
            } else if (ht - 1 < 132) {
                BMI = 17.0;
            } else if (ht - 1 < 132.3) {
                BMI = 17.1;
            } else if (ht - 1 < 133) {
                BMI = 17.2;
            } else if (ht - 1 < 134) {
                BMI = 17.3;
            } else if (ht - 1 < 135) {
                BMI = 17.5;
            } else if (ht - 1 < 136) {
                BMI = 17.6;
            } else if (ht - 1 < 137) {
                BMI = 17.7;
            } else if (ht - 1 < 137.7) {
                BMI = 17.9;
            } else if (ht - 1 < 139) {
                BMI = 18.0;
            } else if (ht - 1 < 140) {
                BMI = 18.2;
            } else if (ht - 1 < 141) {
                BMI = 18.3;
            } else if (ht - 1 < 142) {
                BMI = 18.5;
            } else if (ht - 1 < 143) {
                BMI = 18.6;
            } else if (ht - 1 < 143.2) {
                BMI = 18.7;
            } else if (ht - 1 < 144) {
                BMI = 18.8;
            } else if (ht - 1 < 145) {
                BMI = 18.9;
            } else if (ht - 1 < 146) {
                BMI = 19.1;
            } else if (ht - 1 < 147) {
                BMI = 19.2;
            } else if (ht - 1 < 148) {
                BMI = 19.4;
            } else if (ht - 1 < 149) {
                BMI = 19.5;
            } else if (ht - 1 < 150) {
                BMI = 19.6;
            } else if (ht - 1 < 151) {
                BMI = 19.8;
            } else if (ht - 1 < 151.7) {
                BMI = 19.9;
            } else if (ht - 1 < 153) {
                BMI = 20.1;
            } else if (ht - 1 < 154) {
                BMI = 20.2;
            } else if (ht - 1 < 155) {
                BMI = 20.3;
            } else if (ht - 1 < 155.3) {
                BMI = 20.4;
            } else if (ht - 1 < 157) {
                BMI = 20.6;
            } else if (ht - 1 < 157.8) {
                BMI = 20.7;
            } else if (ht - 1 < 159) {
                BMI = 20.8;
            } else if (ht - 1 < 160) {
                BMI = 20.9;
            } else if (ht - 1 < 160.5) {
                BMI = 21.0;
            } else if (ht - 1 < 162) {
                BMI = 21.1;
            } else if (ht - 1 < 163) {
                BMI = 21.2;
            } else if (ht - 1 < 163.6) {
                BMI = 21.3;
            } else if (ht - 1 < 165) {
                BMI = 21.4;
            } else if (ht - 1 < 166) {
                BMI = 21.5;
            } else if (ht - 1 < 167) {
                BMI = 21.6;
            } else if (ht - 1 < 168) {
                BMI = 21.7;
            } else if (ht - 1 < 169) {
                BMI = 21.8;
            } else if (ht - 1 < 171) {
                BMI = 21.9;
            } else {
                BMI = 22.0;
            }
            // Example: 120 cm gives ht - 1 = 119, which fails < 118 and matches < 120 with BMI
            // 15.7. The results are "15.7" with a band of "12.7" to "18.7".
            ibmi = String.format(Locale.US, "%.1f", BMI);
            minBmi = String.format(Locale.US, "%.1f", BMI - 3);
            maxBmi = String.format(Locale.US, "%.1f", BMI + 3);
        } else {
            // ibmi stays text in both branches, and every later use parses it back with
            // MathValue.convertDouble.
            if (sex.equals("M")) {
                //남
                ibmi = "22";
            } else {
                //여
                ibmi = "21";
            }
            // The adult band is the same for both sexes and does not depend on ibmi.
            maxBmi = "23";
            minBmi = "18.5";
        }
        //-------------------------------- BFM(Body Fat Mass) range ----------------//
        String minBF = String.format(Locale.US, "%.1f", (MathValue.convertDouble(ibmi) * ((ht / 100) * (ht / 100)) * (MathValue.convertDouble(ipbfText) / 100)) * 0.80);
        // Fat-mass band, on the line above and this one: ideal weight (ibmi × height in metres
        // squared) times the ideal PBF, then 80 % and 160 % of that. For an adult "M" at 175 cm:
        // 22 × 3.0625 × 0.15 = 10.106, giving "8.1" and "16.2".
        String maxBF = String.format(Locale.US, "%.1f", (MathValue.convertDouble(ibmi) * ((ht / 100) * (ht / 100)) * (MathValue.convertDouble(ipbfText) / 100)) * 1.6);
        double ibfm;
        double iffm;
        double idealSMM;
        // Ideal skeletal muscle mass comes from height tables with separate values for "M" and for
        // everyone else. One table applies under 18 and another from 18 on. Both compare ht - 1
        // like the BMI table, so 175 cm reads the < 175 row.
        if (age < 18) {
            // 검사자 연령에 따른 적정 골격근량 이용
            if (ht - 1 < 100) {
                if (sex.equals("M")) {
                    idealSMM = 6.28;
                } else {
                    idealSMM = 6.24;
                }
            } else if (ht - 1 < 101) {
                if (sex.equals("M")) {
                    idealSMM = 6.35;
                } else {
                    idealSMM = 6.31;
                }
            } else if (ht - 1 < 102) {
                if (sex.equals("M")) {
                    idealSMM = 6.42;
                } else {
                    idealSMM = 6.46;
                }
            } else if (ht - 1 < 103) {
                if (sex.equals("M")) {
                    idealSMM = 6.62;
                } else {
                    idealSMM = 6.54;
                }
            } else if (ht - 1 < 104) {
                if (sex.equals("M")) {
                    idealSMM = 6.72;
                } else {
                    idealSMM = 6.63;
                }
            } else if (ht - 1 < 105) {
                if (sex.equals("M")) {
                    idealSMM = 6.82;
                } else {
                    idealSMM = 6.73;
                }
            } else if (ht - 1 < 106) {
                if (sex.equals("M")) {
                    idealSMM = 6.92;
                } else {
                    idealSMM = 6.84;
                }
            } else if (ht - 1 < 107) {
                if (sex.equals("M")) {
                    idealSMM = 7.04;
                } else {
                    idealSMM = 6.95;
                }
            } else if (ht - 1 < 108) {
                if (sex.equals("M")) {
                    idealSMM = 7.16;
                } else {
                    idealSMM = 7.07;
                }
            } else if (ht - 1 < 109) {
                if (sex.equals("M")) {
                    idealSMM = 7.3;
                } else {
                    idealSMM = 7.2;
                }
            } else if (ht - 1 < 110) {
                if (sex.equals("M")) {
                    idealSMM = 7.52;
                } else {
                    idealSMM = 7.34;
                }
            } else if (ht - 1 < 111) {
                if (sex.equals("M")) {
                    idealSMM = 7.67;
                } else {
                    idealSMM = 7.49;
                }
            } else if (ht - 1 < 112) {
                if (sex.equals("M")) {
                    idealSMM = 7.83;
                } else {
                    idealSMM = 7.64;
                }
            } else if (ht - 1 < 113) {
                if (sex.equals("M")) {
                    idealSMM = 8.0;
                } else {
                    idealSMM = 7.81;
                }
            } else if (ht - 1 < 114) {
                if (sex.equals("M")) {
                    idealSMM = 8.18;
                } else {
                    idealSMM = 7.98;
                }
            } else if (ht - 1 < 115) {
                if (sex.equals("M")) {
                    idealSMM = 8.36;
                } else {
                    idealSMM = 8.16;
                }
            } else if (ht - 1 < 116) {
                if (sex.equals("M")) {
                    idealSMM = 8.55;
                } else {
                    idealSMM = 8.35;
                }
            } else if (ht - 1 < 117) {
                if (sex.equals("M")) {
                    idealSMM = 8.76;
                } else {
                    idealSMM = 8.54;
                }
            } else if (ht - 1 < 118) {
                if (sex.equals("M")) {
                    idealSMM = 8.97;
                } else {
                    idealSMM = 8.75;
                }
            } else if (ht - 1 < 119) {
                if (sex.equals("M")) {
                    idealSMM = 9.18;
                } else {
                    idealSMM = 8.96;
                }
            } else if (ht - 1 < 120) {
                if (sex.equals("M")) {
                    idealSMM = 9.41;
                } else {
                    idealSMM = 9.18;
                }
            } else if (ht - 1 < 121) {
                if (sex.equals("M")) {
                    idealSMM = 9.65;
                } else {
                    idealSMM = 9.41;
                }
            } else if (ht - 1 < 122) {
                if (sex.equals("M")) {
                    idealSMM = 9.89;
                } else {
                    idealSMM = 9.65;
                }
            } else if (ht - 1 < 123) {
                if (sex.equals("M")) {
                    idealSMM = 10.14;
                } else {
                    idealSMM = 9.9;
                }
            } else if (ht - 1 < 124) {
                if (sex.equals("M")) {
                    idealSMM = 10.41;
                } else {
                    idealSMM = 10.15;
                }
            } else if (ht - 1 < 125) {
                if (sex.equals("M")) {
                    idealSMM = 10.68;
                } else {
                    idealSMM = 10.42;
                }
            } else if (ht - 1 < 126) {
                if (sex.equals("M")) {
                    idealSMM = 10.95;
                } else {
                    idealSMM = 10.56;
                }
            } else if (ht - 1 < 127) {
                if (sex.equals("M")) {
                    idealSMM = 11.24;
                } else {
                    idealSMM = 10.84;
                }
            } else if (ht - 1 < 128) {
                if (sex.equals("M")) {
                    idealSMM = 11.54;
                } else {
                    idealSMM = 11.12;
                }
            } else if (ht - 1 < 129) {
                if (sex.equals("M")) {
                    idealSMM = 11.84;
                } else {
                    idealSMM = 11.42;
                }
            } else if (ht - 1 < 130) {
                if (sex.equals("M")) {
                    idealSMM = 12.16;
                } else {
                    idealSMM = 11.72;
                }
            } else if (ht - 1 < 131) {
                if (sex.equals("M")) {
                    idealSMM = 12.48;
                } else {
                    idealSMM = 12.03;
                }
            } else if (ht - 1 < 132) {
                if (sex.equals("M")) {
                    idealSMM = 12.81;
                } else {
                    idealSMM = 12.2;
                }
            } else if (ht - 1 < 133) {
                if (sex.equals("M")) {
                    idealSMM = 13.14;
                } else {
                    idealSMM = 12.52;
                }
            } else if (ht - 1 < 134) {
                if (sex.equals("M")) {
                    idealSMM = 13.49;
                } else {
                    idealSMM = 12.85;
                }
            } else if (ht - 1 < 135) {
                if (sex.equals("M")) {
                    idealSMM = 13.85;
                } else {
                    idealSMM = 13.19;
                }
            } else if (ht - 1 < 136) {
                if (sex.equals("M")) {
                    idealSMM = 14.21;
                } else {
                    idealSMM = 13.53;
                }
            } else if (ht - 1 < 137) {
                if (sex.equals("M")) {
                    idealSMM = 14.58;
                } else {
                    idealSMM = 13.89;
                }
            } else if (ht - 1 < 138) {
                if (sex.equals("M")) {
                    idealSMM = 14.96;
                } else {
                    idealSMM = 14.07;
                }
            } else if (ht - 1 < 139) {
                if (sex.equals("M")) {
                    idealSMM = 15.34;
                } else {
                    idealSMM = 14.44;
                }
            } else if (ht - 1 < 140) {
                if (sex.equals("M")) {
                    idealSMM = 15.74;
                } else {
                    idealSMM = 14.81;
                }
            } else if (ht - 1 < 141) {
                if (sex.equals("M")) {
                    idealSMM = 16.14;
                } else {
                    idealSMM = 15.18;
                }
            } else if (ht - 1 < 142) {
                if (sex.equals("M")) {
                    idealSMM = 16.55;
                } else {
                    idealSMM = 15.57;
                }
            } else if (ht - 1 < 143) {
                if (sex.equals("M")) {
                    idealSMM = 16.96;
                } else {
                    idealSMM = 15.96;
                }
            } else if (ht - 1 < 144) {
                if (sex.equals("M")) {
                    idealSMM = 17.39;
                } else {
                    idealSMM = 16.16;
                }
            } else if (ht - 1 < 145) {
                if (sex.equals("M")) {
                    idealSMM = 17.82;
                } else {
                    idealSMM = 16.56;
                }
            } else if (ht - 1 < 146) {
                if (sex.equals("M")) {
                    idealSMM = 18.25;
                } else {
                    idealSMM = 16.96;
                }
            } else if (ht - 1 < 147) {
                if (sex.equals("M")) {
                    idealSMM = 18.7;
                } else {
                    idealSMM = 17.38;
                }
            } else if (ht - 1 < 148) {
                if (sex.equals("M")) {
                    idealSMM = 19.15;
                } else {
                    idealSMM = 17.79;
                }
            } else if (ht - 1 < 149) {
                if (sex.equals("M")) {
                    idealSMM = 19.61;
                } else {
                    idealSMM = 18.22;
                }
            } else if (ht - 1 < 150) {
                if (sex.equals("M")) {
                    idealSMM = 20.07;
                } else {
                    idealSMM = 18.65;
                }
            } else if (ht - 1 < 151) {
                if (sex.equals("M")) {
                    idealSMM = 20.79;
                } else {
                    idealSMM = 19.18;
                }
            } else if (ht - 1 < 152) {
                if (sex.equals("M")) {
                    idealSMM = 21.26;
                } else {
                    idealSMM = 19.61;
                }
            } else if (ht - 1 < 153) {
                if (sex.equals("M")) {
                    idealSMM = 21.72;
                } else {
                    idealSMM = 20.05;
                }
            } else if (ht - 1 < 154) {
                if (sex.equals("M")) {
                    idealSMM = 22.19;
                } else {
                    idealSMM = 20.48;
                }
            } else if (ht - 1 < 155) {
                if (sex.equals("M")) {
                    idealSMM = 22.66;
                } else {
                    idealSMM = 20.63;
                }
            } else if (ht - 1 < 156) {
                if (sex.equals("M")) {
                    idealSMM = 23.14;
                } else {
                    idealSMM = 21.07;
                }
            } else if (ht - 1 < 157) {
                if (sex.equals("M")) {
                    idealSMM = 23.62;
                } else {
                    idealSMM = 21.51;
                }
            } else if (ht - 1 < 158) {
                if (sex.equals("M")) {
                    idealSMM = 24.1;
                } else {
                    idealSMM = 21.64;
                }
            } else if (ht - 1 < 159) {
                if (sex.equals("M")) {
                    idealSMM = 24.58;
                } else {
                    idealSMM = 22.08;
                }
            } else if (ht - 1 < 160) {
                if (sex.equals("M")) {
                    idealSMM = 25.06;
                } else {
                    idealSMM = 22.51;
                }
            } else if (ht - 1 < 161) {
                if (sex.equals("M")) {
                    idealSMM = 25.54;
                } else {
                    idealSMM = 22.95;
                }
            } else if (ht - 1 < 162) {
                if (sex.equals("M")) {
                    idealSMM = 26.03;
                } else {
                    idealSMM = 23.39;
                }
            } else if (ht - 1 < 163) {
                if (sex.equals("M")) {
                    idealSMM = 26.51;
                } else {
                    idealSMM = 23.83;
                }
            } else if (ht - 1 < 164) {
                if (sex.equals("M")) {
                    idealSMM = 27.0;
                } else {
                    idealSMM = 24.27;
                }
            } else if (ht - 1 < 165) {
                if (sex.equals("M")) {
                    idealSMM = 27.48;
                } else {
                    idealSMM = 24.71;
                }
            } else if (ht - 1 < 166) {
                if (sex.equals("M")) {
                    idealSMM = 27.97;
                } else {
                    idealSMM = 25.15;
                }
            } else if (ht - 1 < 167) {
                if (sex.equals("M")) {
                    idealSMM = 28.45;
                } else {
                    idealSMM = 25.58;
                }
            } else if (ht - 1 < 168) {
                if (sex.equals("M")) {
                    idealSMM = 28.93;
                } else {
                    idealSMM = 26.02;
                }
            } else if (ht - 1 < 169) {
                if (sex.equals("M")) {
                    idealSMM = 29.41;
                } else {
                    idealSMM = 26.45;
                }
            } else if (ht - 1 < 170) {
                if (sex.equals("M")) {
                    idealSMM = 29.89;
                } else {
                    idealSMM = 26.89;
                }
            } else if (ht - 1 < 171) {
                if (sex.equals("M")) {
                    idealSMM = 30.36;
                } else {
                    idealSMM = 27.32;
                }
            } else if (ht - 1 < 172) {
                if (sex.equals("M")) {
                    idealSMM = 30.83;
                } else {
                    idealSMM = 27.74;
                }
            } else if (ht - 1 < 173) {
                if (sex.equals("M")) {
                    idealSMM = 31.3;
                } else {
                    idealSMM = 28.16;
                }
            } else if (ht - 1 < 174) {
                if (sex.equals("M")) {
                    idealSMM = 31.76;
                } else {
                    idealSMM = 28.58;
                }
            } else if (ht - 1 < 175) {
                if (sex.equals("M")) {
                    idealSMM = 32.22;
                } else {
                    idealSMM = 29.0;
                }
            } else if (ht - 1 < 176) {
                if (sex.equals("M")) {
                    idealSMM = 32.67;
                } else {
                    idealSMM = 29.41;
                }
            } else if (ht - 1 < 177) {
                if (sex.equals("M")) {
                    idealSMM = 33.12;
                } else {
                    idealSMM = 29.81;
                }
            } else if (ht - 1 < 178) {
                if (sex.equals("M")) {
                    idealSMM = 33.56;
                } else {
                    idealSMM = 30.21;
                }
            } else if (ht - 1 < 179) {
                if (sex.equals("M")) {
                    idealSMM = 33.99;
                } else {
                    idealSMM = 30.6;
                }
            } else {
                // Under 18, heights of 180 cm and up get the top values, 34.42 or 30.99.
                if (sex.equals("M")) {
                    idealSMM = 34.42;
                } else {
                    idealSMM = 30.99;
                }
            }
        } else {
            // The adult table gives every height under 124 cm the first row and every height from
            // 190 cm up the final else.
            if (ht - 1 < 123) {
                if (sex.equals("M")) {
                    idealSMM = 14.82;
                } else {
                    idealSMM = 12.54;
                }
            } else if (ht - 1 < 124) {
                if (sex.equals("M")) {
                    idealSMM = 15.09;
                } else {
                    idealSMM = 12.78;
                }
            } else if (ht - 1 < 125) {
                if (sex.equals("M")) {
                    idealSMM = 15.37;
                } else {
                    idealSMM = 13.02;
                }
            } else if (ht - 1 < 126) {
                if (sex.equals("M")) {
                    idealSMM = 15.65;
                } else {
                    idealSMM = 13.26;
                }
            } else if (ht - 1 < 127) {
                if (sex.equals("M")) {
                    idealSMM = 15.93;
                } else {
                    idealSMM = 13.50;
                }
            } else if (ht - 1 < 128) {
                if (sex.equals("M")) {
                    idealSMM = 16.21;
                } else {
                    idealSMM = 13.75;
                }
            } else if (ht - 1 < 129) {
                if (sex.equals("M")) {
                    idealSMM = 16.50;
                } else {
                    idealSMM = 13.99;
                }
            } else if (ht - 1 < 130) {
                if (sex.equals("M")) {
                    idealSMM = 16.78;
                } else {
                    idealSMM = 14.24;
                }
            } else if (ht - 1 < 131) {
                if (sex.equals("M")) {
                    idealSMM = 17.07;
                } else {
                    idealSMM = 14.49;
                }
            } else if (ht - 1 < 132) {
                if (sex.equals("M")) {
                    idealSMM = 17.37;
                } else {
                    idealSMM = 14.75;
                }
            } else if (ht - 1 < 133) {
                if (sex.equals("M")) {
                    idealSMM = 17.66;
                } else {
                    idealSMM = 15.0;
                }
            } else if (ht - 1 < 134) {
                if (sex.equals("M")) {
                    idealSMM = 17.96;
                } else {
                    idealSMM = 15.26;
                }
            } else if (ht - 1 < 135) {
                if (sex.equals("M")) {
                    idealSMM = 18.26;
                } else {
                    idealSMM = 15.52;
                }
            } else if (ht - 1 < 136) {
                if (sex.equals("M")) {
                    idealSMM = 18.56;
                } else {
                    idealSMM = 15.78;
                }
            } else if (ht - 1 < 137) {
                if (sex.equals("M")) {
                    idealSMM = 18.86;
                } else {
                    idealSMM = 16.04;
                }
            } else if (ht - 1 < 138) {
                if (sex.equals("M")) {
                    idealSMM = 19.17;
                } else {
                    idealSMM = 16.3;
                }
            } else if (ht - 1 < 139) {
                if (sex.equals("M")) {
                    idealSMM = 19.47;
                } else {
                    idealSMM = 16.57;
                }
            } else if (ht - 1 < 140) {
                if (sex.equals("M")) {
                    idealSMM = 19.78;
                } else {
                    idealSMM = 16.84;
                }
            } else if (ht - 1 < 141) {
                if (sex.equals("M")) {
                    idealSMM = 20.10;
                } else {
                    idealSMM = 17.11;
                }
            } else if (ht - 1 < 142) {
                if (sex.equals("M")) {
                    idealSMM = 20.41;
                } else {
                    idealSMM = 17.38;
                }
            } else if (ht - 1 < 143) {
                if (sex.equals("M")) {
                    idealSMM = 20.73;
                } else {
                    idealSMM = 17.65;
                }
            } else if (ht - 1 < 144) {
                if (sex.equals("M")) {
                    idealSMM = 21.05;
                } else {
                    idealSMM = 17.93;
                }
            } else if (ht - 1 < 145) {
                if (sex.equals("M")) {
                    idealSMM = 21.37;
                } else {
                    idealSMM = 18.21;
                }
            } else if (ht - 1 < 146) {
                if (sex.equals("M")) {
                    idealSMM = 21.69;
                } else {
                    idealSMM = 18.49;
                }
            } else if (ht - 1 < 147) {
                if (sex.equals("M")) {
                    idealSMM = 22.02;
                } else {
                    idealSMM = 18.77;
                }
            } else if (ht - 1 < 148) {
                if (sex.equals("M")) {
                    idealSMM = 22.34;
                } else {
                    idealSMM = 19.05;
                }
            } else if (ht - 1 < 149) {
                if (sex.equals("M")) {
                    idealSMM = 22.67;
                } else {
                    idealSMM = 19.34;
                }
            } else if (ht - 1 < 150) {
                if (sex.equals("M")) {
                    idealSMM = 23.01;
                } else {
                    idealSMM = 19.62;
                }
            } else if (ht - 1 < 151) {
                if (sex.equals("M")) {
                    idealSMM = 23.34;
                } else {
                    idealSMM = 19.91;
                }
            } else if (ht - 1 < 152) {
                if (sex.equals("M")) {
                    idealSMM = 23.68;
                } else {
                    idealSMM = 20.20;
                }
            } else if (ht - 1 < 153) {
                if (sex.equals("M")) {
                    idealSMM = 24.02;
                } else {
                    idealSMM = 20.50;
                }
            } else if (ht - 1 < 154) {
                if (sex.equals("M")) {
                    idealSMM = 24.36;
                } else {
                    idealSMM = 20.79;
                }
            } else if (ht - 1 < 155) {
                if (sex.equals("M")) {
                    idealSMM = 24.70;
                } else {
                    idealSMM = 21.09;
                }
            } else if (ht - 1 < 156) {
                if (sex.equals("M")) {
                    idealSMM = 25.05;
                } else {
                    idealSMM = 21.39;
                }
            } else if (ht - 1 < 157) {
                if (sex.equals("M")) {
                    idealSMM = 25.39;
                } else {
                    idealSMM = 21.69;
                }
            } else if (ht - 1 < 158) {
                if (sex.equals("M")) {
                    idealSMM = 25.74;
                } else {
                    idealSMM = 21.99;
                }
            } else if (ht - 1 < 159) {
                if (sex.equals("M")) {
                    idealSMM = 26.10;
                } else {
                    idealSMM = 22.30;
                }
            } else if (ht - 1 < 160) {
                if (sex.equals("M")) {
                    idealSMM = 26.45;
                } else {
                    idealSMM = 22.60;
                }
            } else if (ht - 1 < 161) {
                if (sex.equals("M")) {
                    idealSMM = 26.81;
                } else {
                    idealSMM = 22.91;
                }
            } else if (ht - 1 < 162) {
                if (sex.equals("M")) {
                    idealSMM = 27.17;
                } else {
                    idealSMM = 23.22;
                }
            } else if (ht - 1 < 163) {
                if (sex.equals("M")) {
                    idealSMM = 27.53;
                } else {
                    idealSMM = 23.53;
                }
            } else if (ht - 1 < 164) {
                if (sex.equals("M")) {
                    idealSMM = 27.89;
                } else {
                    idealSMM = 23.85;
                }
            } else if (ht - 1 < 165) {
                if (sex.equals("M")) {
                    idealSMM = 28.26;
                } else {
                    idealSMM = 24.16;
                }
            } else if (ht - 1 < 166) {
                if (sex.equals("M")) {
                    idealSMM = 28.62;
                } else {
                    idealSMM = 24.48;
                }
            } else if (ht - 1 < 167) {
                if (sex.equals("M")) {
                    idealSMM = 28.99;
                } else {
                    idealSMM = 24.80;
                }
            } else if (ht - 1 < 168) {
                if (sex.equals("M")) {
                    idealSMM = 29.36;
                } else {
                    idealSMM = 25.12;
                }
            } else if (ht - 1 < 169) {
                if (sex.equals("M")) {
                    idealSMM = 29.74;
                } else {
                    idealSMM = 25.45;
                }
            } else if (ht - 1 < 170) {
                if (sex.equals("M")) {
                    idealSMM = 30.12;
                } else {
                    idealSMM = 25.77;
                }
            } else if (ht - 1 < 171) {
                if (sex.equals("M")) {
                    idealSMM = 30.50;
                } else {
                    idealSMM = 26.10;
                }
            } else if (ht - 1 < 172) {
                if (sex.equals("M")) {
                    idealSMM = 30.88;
                } else {
                    idealSMM = 26.43;
                }
            } else if (ht - 1 < 173) {
                if (sex.equals("M")) {
                    idealSMM = 31.26;
                } else {
                    idealSMM = 26.76;
                }
            } else if (ht - 1 < 174) {
                if (sex.equals("M")) {
                    idealSMM = 31.65;
                } else {
                    idealSMM = 27.10;
                }
            } else if (ht - 1 < 175) {
                if (sex.equals("M")) {
                    idealSMM = 32.03;
                } else {
                    idealSMM = 27.43;
                }
            } else if (ht - 1 < 176) {
                if (sex.equals("M")) {
                    idealSMM = 32.43;
                } else {
                    idealSMM = 27.77;
                }
            } else if (ht - 1 < 177) {
                if (sex.equals("M")) {
                    idealSMM = 32.82;
                } else {
                    idealSMM = 28.11;
                }
            } else if (ht - 1 < 178) {
                if (sex.equals("M")) {
                    idealSMM = 33.21;
                } else {
                    idealSMM = 28.45;
                }
            } else if (ht - 1 < 179) {
                if (sex.equals("M")) {
                    idealSMM = 33.61;
                } else {
                    idealSMM = 28.79;
                }
            } else if (ht - 1 < 180) {
                if (sex.equals("M")) {
                    idealSMM = 34.01;
                } else {
                    idealSMM = 29.14;
                }
            } else if (ht - 1 < 181) {
                if (sex.equals("M")) {
                    idealSMM = 34.41;
                } else {
                    idealSMM = 29.48;
                }
            } else if (ht - 1 < 182) {
                if (sex.equals("M")) {
                    idealSMM = 34.81;
                } else {
                    idealSMM = 29.83;
                }
            } else if (ht - 1 < 183) {
                if (sex.equals("M")) {
                    idealSMM = 35.22;
                } else {
                    idealSMM = 30.18;
                }
            } else if (ht - 1 < 184) {
                if (sex.equals("M")) {
                    idealSMM = 35.63;
                } else {
                    idealSMM = 30.54;
                }
            } else if (ht - 1 < 185) {
                if (sex.equals("M")) {
                    idealSMM = 36.04;
                } else {
                    idealSMM = 30.89;
                }
            } else if (ht - 1 < 186) {
                if (sex.equals("M")) {
                    idealSMM = 36.45;
                } else {
                    idealSMM = 31.25;
                }
            } else if (ht - 1 < 187) {
                if (sex.equals("M")) {
                    idealSMM = 36.86;
                } else {
                    idealSMM = 31.60;
                }
            } else if (ht - 1 < 188) {
                if (sex.equals("M")) {
                    idealSMM = 37.28;
                } else {
                    idealSMM = 31.97;
                }
            } else if (ht - 1 < 189) {
                if (sex.equals("M")) {
                    idealSMM = 37.70;
                } else {
                    idealSMM = 32.33;
                }
            } else {
                if (sex.equals("M")) {
                    idealSMM = 38.12;
                } else {
                    idealSMM = 32.69;
                }
            }

        }
        // The muscle band is ±10 % of the ideal. An adult "M" at 175 cm reads 32.03 and gets
        // "28.8" to "35.2".
        String minSMM = String.format(Locale.US, "%.1f", idealSMM * 0.90);
        String maxSMM = String.format(Locale.US, "%.1f", idealSMM * 1.1);
        //-------------------BW %--------------------
        String minW = String.format(Locale.US, "%.1f", MathValue.convertDouble(ibmi) * ((ht / 100) * (ht / 100)) * 0.85);
        // Weight band, on the line above and this one: ideal weight (ibmi × height in metres
        // squared) times 0.85 and 1.15. At 175 cm with ibmi 22 the ideal is 67.375 kg and the band
        // is "57.3" to "77.5".
        String maxW = String.format(Locale.US, "%.1f", MathValue.convertDouble(ibmi) * ((ht / 100) * (ht / 100)) * 1.15);
        // Ideal lean and fat masses split the ideal weight 85/15. The block below overwrites them
        // with 77/23 for any SEX other than "M", so these assignments must stay before it.
        iffm = MathValue.convertDouble(ibmi) * ((ht / 100) * (ht / 100)) * 0.85;
        ibfm = MathValue.convertDouble(ibmi) * ((ht / 100) * (ht / 100)) * 0.15;
        // iw is the unsplit ideal weight; the correction cases below compare weight against it.
        double iw = MathValue.convertDouble(ibmi) * ((ht / 100) * (ht / 100));
        if (!sex.equals("M")) {
            //여
            iffm = MathValue.convertDouble(ibmi) * ((ht / 100) * (ht / 100)) * 0.77;
            ibfm = MathValue.convertDouble(ibmi) * ((ht / 100) * (ht / 100)) * 0.23;
        }
        // Only ibfm is rounded to one decimal: 10.10625 becomes 10.1, while iffm keeps 57.26875.
        ibfm = Math.round(ibfm * 10) / 10.0;
        //=-------------------------------------
        String mc = "0";
        // mc stays "0" unless the last case runs. The cases are checked in this order: lean mass
        // at or above ideal with fat at or above ideal; lean mass at or above ideal with fat below
        // ideal and weight below iw; the same with weight at or above iw, which sets fc to "0";
        // and lean mass below ideal, the only case that sets mc.
        String fc;
        if (ffm >= iffm && bfm >= ibfm) {
            // Scales the ideal fat to the measured lean mass and subtracts the actual fat. With
            // ffm 60, iffm 57.27, ibfm 10.1 and bfm 14: 10.1 × 60 / 57.27 - 14 ≈ -3.4.
            fc = String.format(Locale.US, "%.1f", (ibfm * ffm / iffm) - bfm);
        } else if (ffm >= iffm && bfm < ibfm && wt < iw) {
            fc = String.format(Locale.US, "%.1f", iw - wt);
        } else if (ffm >= iffm && bfm < ibfm && wt >= iw) {
            fc = "0";
        } else {
            // Both differences are taken directly. For the 175 cm "M" example with ffm 56 and bfm
            // 14: mc = 57.269 - 56, giving "1.3", and fc = 10.1 - 14, giving "-3.9".
            mc = String.format(Locale.US, "%.1f", iffm - ffm);//부족한 체성분 량
            fc = String.format(Locale.US, "%.1f", ibfm - bfm);//증가 해야하는 체지방 량
        }
        //=-------------------------------------

        String fs = "" + Math.round((iffm - ffm) * -1 + 80 + (Math.abs(MathValue.convertDouble(fc)) * -1));
        // fs, on the line above, is 80 plus (ffm - iffm) minus the absolute fc, rounded to a whole
        // number: -1.269 + 80 - 3.9 = 74.83, giving "75". wc adds fc and mc as doubles and is
        // concatenated without formatting, so -3.9 + 1.3 may come out with a long binary fraction
        // instead of exactly "-2.6".
        String wc = "" + (MathValue.convertDouble(fc) + MathValue.convertDouble(mc));

        //=-------------------------------------
        table.put("WT_MIN",minW);
        table.put("WT_MAX",maxW);
        // PWT is weight as a percent of the weight band's midpoint, read back from the rounded
        // strings: 70 / ((57.3 + 77.5) / 2) × 100 ≈ 103.9.
        table.put("PWT", wt / ((MathValue.convertDouble(minW) + MathValue.convertDouble(maxW)) / 2) * 100);
        table.put("SMM_MIN",minSMM);
        table.put("SMM_MAX",maxSMM);
        // PSMM applies the same midpoint-percent rule to the rounded muscle band; SMM 32 against
        // "28.8" and "35.2" gives 100.
        table.put("PSMM", smm / ((MathValue.convertDouble(minSMM) + MathValue.convertDouble(maxSMM)) / 2) * 100);
        table.put("BFM",bfm);
        table.put("IBFM",ibfm);
        table.put("BFM_MIN",minBF);
        table.put("BFM_MAX",maxBF);
        // For "M", PBFM is fat mass as a percent of ibfm: 14 / 10.1 × 100 ≈ 138.6. Any other SEX
        // subtracts 8 % of the ideal weight from bfm and divides by 15 % of the ideal weight
        // instead.
        table.put("PBFM", sex.equals("M") ? bfm / ibfm * 100 : (bfm - (MathValue.convertDouble(ibmi) * ((ht / 100) * (ht / 100)) * 0.08)) / (((ht / 100) * (ht / 100)) * MathValue.convertDouble(ibmi) * 0.15) * 100);
        table.put("BMI", bmi);
        table.put("IBMI", ibmi);
        table.put("BMI_MIN",minBmi);
        table.put("BMI_MAX",maxBmi);
        table.put("IPBF", ipbfText);
        table.put("PBF_MIN",pbfMin);
        table.put("PBF_MAX",pbfMax);
        // WHR is written as the constant 0.0 here; none of the inputs feed it.
        table.put("WHR",0.0);
        table.put("IWHR",iwhrText);
        table.put("WHR_MIN",mwhr);
        table.put("WHR_MAX",xwhr);
        table.put("BMR",bmr);
        table.put("BMR_MIN",bmrMin);
        table.put("BMR_MAX",bmrMax);
        // WC, MC, FC and FS go in as strings. GetRankingValue does not read them; it recomputes
        // its own fat and lean differences from BFM, IBFM, FFM and IFFM.
        table.put("WC",wc);
        table.put("MC",mc);
        table.put("FC",fc);
        table.put("FS", fs);


        //=--------------------------------------- END
        table.put("FFM",ffm);
        // GetRankingValue reads FFM and IFFM back through getAsString and convertDouble, so their
        // unrounded double values carry over.
        table.put("IFFM",iffm);
        table.put("HT", ht);
        table.put("AGE", age);
        table.put("SEX",sex);

        // The returned map is the argument itself, now holding both the inputs and every derived
        // key.
        return table;
    }

    /**
     * Expects a map that has already passed through GetMinMaxValue, plus PBF, WT and SMM, and a
     * non-null EQUIP whenever AGE is positive. Each number is read as text and parsed by
     * convertDouble, so a missing key becomes 0 instead of throwing. Scores are stored only when
     * AGE is above 0 and EQUIP is neither "H20A" nor "H20"; otherwise the map comes back
     * unchanged. fSScore is computed before that check but is stored only inside it.
     */
    public ContentValues GetRankingValue(ContentValues table) {
        double wt = MathValue.convertDouble(table.getAsString("WT"));
        double smm = MathValue.convertDouble(table.getAsString("SMM"));
        double ffm = MathValue.convertDouble(table.getAsString("FFM"));
        double bfm = MathValue.convertDouble(table.getAsString("BFM"));
        double ibfm = MathValue.convertDouble(table.getAsString("IBFM"));
        double iffm = MathValue.convertDouble(table.getAsString("IFFM"));
        double bmi = MathValue.convertDouble(table.getAsString("BMI"));
        double maxBmi = MathValue.convertDouble(table.getAsString("BMI_MAX"));
        double minBmi = MathValue.convertDouble(table.getAsString("BMI_MIN"));
        double pbf = MathValue.convertDouble(table.getAsString("PBF"));
        double ipbf = MathValue.convertDouble(table.getAsString("IPBF"));
        double ht = MathValue.convertDouble(table.getAsString("HT"));
        double age = MathValue.convertDouble(table.getAsString("AGE"));
        String sex = table.getAsString("SEX");
        String equip = table.getAsString("EQUIP");

        // Muscle share of lean mass; 32 / 56 ≈ 0.571. A zero FFM gives Infinity, which the 0.4–0.7
        // test further down treats as out of range. If SMM is also 0 the result is NaN, which
        // fails both comparisons and counts as in range.
        double ssmm = smm / ffm;
        // FC 체지방과부족
        double fc = bfm - ibfm;
        // fc and fc2 hold the same difference with opposite signs: with bfm 14 and ibfm 10.1, fc
        // is 3.9 and fc2 is -3.9. valueMc is lean mass minus its ideal, e.g. 56 - 57.269 ≈ -1.269.
        double fc2 = ibfm - bfm;
        double valueMc = ffm - iffm;//근육량 과부족
        // leanMass is recomputed from WT and BFM rather than read from FFM. The two match when the
        // map came from GetMinMaxValue with the same WT.
        double leanMass = wt - bfm;//체중에서 체지방을 뺀값
        //----------------------------------------
        // FS Score
        double fSScore;
        // Excess fat (fc ≥ 0) costs 1.5 points per kilogram, while a shortfall makes -0.5 × fc
        // positive and adds 0.5 per kilogram. The running example gives -1.269 + 80 - 5.85 ≈
        // 72.88.
        if (fc < 0) {
            fSScore = valueMc + 80 + (-0.5 * fc);
        } else {
            fSScore = valueMc + 80 + (-1.5 * fc);
        }
        //----------------------------------------------
        if (!(age <= 0) && !equip.equals("H20A") && !equip.equals("H20")) {
            // Evaluated left to right as ((ht / 100) × ht) / 100, which equals height in metres
            // squared: 175 cm gives 3.0625.
            double htSquare = ht / 100 * ht / 100;
            //----------------------------------------------
            //MScore
            double smmScore = valueMc / htSquare;
            double value;
            // The multiplier for the fat term depends on direction and BMI. When fat exceeds ideal
            // (fc2 < 0) it is 1.5 below BMI_MAX, 3 up to 5 points above it, and 4 beyond that. A
            // shortfall or an exact match uses 0.5. With BMI 22.9 and BMI_MAX 23 the example takes
            // 1.5.
            if (fc2 < 0) {
                if (bmi < maxBmi) {
                    value = 1.5;
                } else if (bmi < maxBmi + 5) {
                    value = 3;
                } else {
                    value = 4;
                }
            } else {
                value = 0.5;
            }
            // Example: -3.9 / 3.0625 × 1.5 ≈ -1.910, so mscore ≈ -0.414 + 80 - 1.910 = 77.68.
            double fatScore = fc2 / htSquare * value;
            double mscore = smmScore + 80 + fatScore;
            //----------------------------------------------
            //FFMI
            double valueFfmi = leanMass / (ht * ht) * 10000;
            //----------------------------------------------
            //HScore
            double valueHScore;
            // valueFfmi above is lean mass over height in centimetres squared, times 10000, so 56
            // kg at 175 cm gives 18.29. For "M" the base is 80 + (2 × BMI - 3 × PBF) / 1.803, and
            // an FFMI below 18.7 subtracts 2.5 per unit short. BMI 22.9 with PBF 20 gives 72.12,
            // and (18.29 - 18.7) × 2.5 ≈ -1.04 brings it to 71.09.
            if (sex.equals("M")) {
                valueHScore = 80 + ((bmi * 2) - (3 * pbf)) / 1.803;
                if (valueFfmi < 18.7) {
                    valueHScore += ((valueFfmi - 18.7) * 2.5);
                }
            } else if (sex.equals("F")) {
                // The "F" formula adds 26 inside the bracket and uses 16.2 as the FFMI floor. Any
                // SEX other than "M" or "F" gets 0 from the branch below.
                valueHScore = 80 + ((bmi * 2) - (3 * pbf) + 26) / 1.803;
                if (valueFfmi < 16.2) {
                    valueHScore += ((valueFfmi - 16.2) * 2.5);
                }
            } else {
                valueHScore = 0;
            }
            //------------------------------
            //HScoreNew
            double hscore2 = valueHScore + (age > 50 ? (age - 50) * 0.1 : 0);
            // hscore2 gains 0.1 per year over 50, so age 70 adds 2.0. Past age 60 it is also
            // raised to at least 55.
            if (hscore2 < 55 && age > 60) {
                hscore2 = 55;
            }
            //------------------------------
            //AgeScore
            double ageScore;
            // From age 40 on, 0.2 per year is added to mscore to form hscore; age 55 gives 3.0.
            // hscore therefore builds on the muscle-and-fat score, while hscore2 builds on the BMI
            // and PBF formula.
            if (age >= 40) {
                ageScore = (age - 40) * 0.2;
            } else {
                ageScore = 0;
            }
            double hscore = mscore + ageScore;
            //------------------------------
            //WTScore
            double wtScore;
            // The reference is BMI_MIN for "F" and BMI_MIN + 2 for "M". At or above the reference
            // the score falls 2 points per BMI unit from 90; below it the score falls 1 point per
            // unit. An adult "M" with BMI 22.9 and BMI_MIN 18.5 gets 90 - (22.9 - 20.5) × 2 =
            // 85.2. Any other SEX takes the below-reference formula whatever its BMI.
            if (sex.equals("F") && bmi >= minBmi) {
                wtScore = 90 - ((bmi - minBmi) * 2);
            } else if (sex.equals("F")) {
                wtScore = 90 + (bmi - minBmi);
            } else if (sex.equals("M") && bmi >= minBmi + 2) {
                wtScore = 90 - ((bmi - (minBmi + 2)) * 2);
            } else if (sex.equals("M")) {
                wtScore = 90 + (bmi - (minBmi + 2));
            } else {
                wtScore = 90 + (bmi - (minBmi + 2));
            }
            //------------------------------
            //SScore
            double pbfScore = ipbf - pbf;
            // pbfScore, on the line above, is positive when body fat is under the ideal percent.
            // With IPBF 15 and PBF 20 it is -5, so sscore = 85.2 - 5 = 80.2.
            double sscore = wtScore + pbfScore;
            //------------------------------
            double sScore;
            double mscorePrev;
            double hscorePrev;
            double sscorePrev;
            // "Etc" equipment with an out-of-range muscle ratio keeps only the previous-formula scores
            if (equip.equals("Etc") && (ssmm < 0.4 || ssmm > 0.7)) {
                // The three *Prev values keep the computed scores while MScore, HScore and SScore
                // are set to 0. In this branch hscore2 keeps its computed value, even if negative.
                hscorePrev = hscore;
                mscorePrev = mscore;
                sscorePrev = sscore;
                mscore = 0;
                sScore = 0;
                hscore = 0;
            } else {
                // On this path the *Prev keys are 0, SScore takes sscore, and HScoreNew is clamped
                // so it is never negative.
                mscorePrev = 0;
                sScore = sscore;
                hscorePrev = 0;
                sscorePrev = 0;
                if (hscore2 <= 0) {
                    hscore2 = 0;
                }
            }

            // All score keys are written in one block, so a caller finds either every one of them
            // or none. Values go in as doubles, including the fat multiplier under the key
            // "value".
            table.put("FC2", fc2);
            table.put("SMMRatio", ssmm);
            table.put("FFMI", valueFfmi);
            table.put("FSRank", fSScore);
            table.put("MC_X", valueMc);
            table.put("FC_X", fc);
            table.put("MScore", mscore);
            table.put("SMMScore", smmScore);
            table.put("FATScore", fatScore);
            table.put("value",value);
            table.put("HScore", hscore);
            table.put("HScoreNew", hscore2 );
            table.put("AgeScore", ageScore);
            table.put("SScore", sScore);
            table.put("WTScore", wtScore);
            table.put("PBFScore", pbfScore);
            table.put("MScorePrev", mscorePrev);
            table.put("HScorePrev", hscorePrev);
            table.put("SScorePrev", sscorePrev);
        }

        // Returns the same map it received, with or without the score keys.
        return table;
    }
}
