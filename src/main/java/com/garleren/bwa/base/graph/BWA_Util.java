/*
 * Static lookup helpers turn measured decimals and profile fields into reference values, graph
 * levels and localized evaluation labels. Three range methods round or parse an integer key, clamp
 * it into a row from 20-and-under to 80-and-over, and pick a hand-written row from one of two
 * gender tables, returning {reference value, standard deviation} as decimal strings. One method
 * sorts a decimal into sixteen string levels 0.005 wide. Four methods compare two decimal strings
 * (previous against current, or left against right) with fixed thresholds and return text from the
 * app's string resources, or "-" when an input is missing. Nothing is stored between calls, so the
 * methods are independent and can be called in any order.
 */
package com.garleren.bwa.base.graph;

import android.content.Context;

import com.garleren.base.util.ClsMath;
import com.garleren.bwa.R;

/**
 * Has only static methods and no fields; no method reads or writes shared state, and only the four
 * evaluation methods need a Context, which they use just to resolve string resources.
 */
public class BWA_Util {

    /**
     * @apiNote 전신 ECW 정상범위
     * @return {ECW 기준값, 표준편차}
     */
    public static String[] getTotalECWRange(String height, String gender) {
        // Converts the first argument with ClsMath, rounds it to a whole number and uses that
        // number as the row key. Keys at or below 20 share the first row and keys at or above 80
        // share the last, so every int selects exactly one row and both strings are always set.
        // The parameter order here is (height, gender), the reverse of the two range methods
        // below. Example: "35.4" with "M" rounds to 35 and returns {"0.3738", "0.0051"}.
        float calc_height = ClsMath.convertFloat(height);
        // Row key used when the converted value is 0 (or -0.0, which also equals 0); it selects
        // the row for 40, giving {"0.3745", "0.0052"} for "M" and {"0.3823", "0.0053"} for any
        // other gender.
        int nHeight = 40;
        if(0 != calc_height) {
            // Math.round on a float rounds half up to an int, so 35.5 becomes 36 and 35.49 becomes
            // 35; negative results fall into the first row because every key up to 20 shares it.
            nHeight = Math.round(calc_height);
        }
        // Slot 0 receives the reference value and slot 1 the standard deviation, the same order
        // the other range methods use, and callers read the two by position. A new array is built
        // on each call, so a caller may change it without affecting later calls.
        String[] retValues = new String[2];
        String ecwMin = "";
        String ecwSD = "";
        // Only the exact string "M" selects the first table; any other value, including null,
        // lowercase "m" or an empty string, falls to the second table, and because equals is
        // called on the literal a null gender never throws here.
        if("M".equals(gender)) {
            //남성
            if(nHeight <= 20) {
                ecwMin = "0.3713";
                ecwSD = "0.0054";
            } else if(nHeight == 21) {
                ecwMin = "0.3715";
                ecwSD = "0.0054";
            } else if(nHeight == 22) {
                ecwMin = "0.3717";
                ecwSD = "0.0053";
            } else if(nHeight == 23) {
                ecwMin = "0.3719";
                ecwSD = "0.0053";
            } else if(nHeight == 24) {
                ecwMin = "0.3721";
                ecwSD = "0.0053";
            } else if(nHeight == 25) {
                ecwMin = "0.3722";
                ecwSD = "0.0052";
            } else if(nHeight == 26) {
                ecwMin = "0.3724";
                ecwSD = "0.0052";
            } else if(nHeight == 27) {
                ecwMin = "0.3726";
                ecwSD = "0.0052";
            } else if(nHeight == 28) {
                ecwMin = "0.3727";
                ecwSD = "0.0052";
            } else if(nHeight == 29) {
                ecwMin = "0.3729";
                ecwSD = "0.0051";
            } else if(nHeight == 30) {
                ecwMin = "0.3731";
                ecwSD = "0.0051";
            } else if(nHeight == 31) {
                ecwMin = "0.3732";
                ecwSD = "0.0051";
            } else if(nHeight == 32) {
                ecwMin = "0.3734";
                ecwSD = "0.0051";
            } else if(nHeight == 33) {
                ecwMin = "0.3735";
                ecwSD = "0.0051";
            } else if(nHeight == 34) {
                ecwMin = "0.3736";
                ecwSD = "0.0051";
            } else if(nHeight == 35) {
                ecwMin = "0.3738";
                ecwSD = "0.0051";
            } else if(nHeight == 36) {
                ecwMin = "0.3739";
                ecwSD = "0.0051";
            } else if(nHeight == 37) {
                ecwMin = "0.3741";
                ecwSD = "0.0051";
            } else if(nHeight == 38) {
                ecwMin = "0.3742";
                ecwSD = "0.0051";
            } else if(nHeight == 39) {
                ecwMin = "0.3744";
                ecwSD = "0.0052";
            } else if(nHeight == 40) {
                ecwMin = "0.3745";
                ecwSD = "0.0052";
            } else if(nHeight == 41) {
                ecwMin = "0.3747";
                ecwSD = "0.0052";
            } else if(nHeight == 42) {
                ecwMin = "0.3748";
                ecwSD = "0.0052";
            } else if(nHeight == 43) {
                // Written without a trailing zero, as "0.38" and "0.391" are in this table, so
                // callers must parse these values as numbers rather than compare them as text.
                ecwMin = "0.375";
                ecwSD = "0.0052";
            } else if(nHeight == 44) {
                ecwMin = "0.3752";
                ecwSD = "0.0053";
            } else if(nHeight == 45) {
                ecwMin = "0.3753";
                ecwSD = "0.0053";
            } else if(nHeight == 46) {
                ecwMin = "0.3755";
                ecwSD = "0.0053";
            } else if(nHeight == 47) {
                ecwMin = "0.3757";
                ecwSD = "0.0054";
            } else if(nHeight == 48) {
                ecwMin = "0.3759";
                ecwSD = "0.0054";
            } else if(nHeight == 49) {
                ecwMin = "0.3761";
                ecwSD = "0.0054";
            } else if(nHeight == 50) {
                ecwMin = "0.3763";
                ecwSD = "0.0055";
            } else if(nHeight == 51) {
                ecwMin = "0.3766";
                ecwSD = "0.0055";
            } else if(nHeight == 52) {
                ecwMin = "0.3768";
                ecwSD = "0.0055";
            } else if(nHeight == 53) {
                ecwMin = "0.3771";
                ecwSD = "0.0056";
            } else if(nHeight == 54) {
                ecwMin = "0.3773";
                ecwSD = "0.0056";
            } else if(nHeight == 55) {
                ecwMin = "0.3776";
                ecwSD = "0.0056";
            } else if(nHeight == 56) {
                ecwMin = "0.3779";
                ecwSD = "0.0057";
            } else if(nHeight == 57) {
                ecwMin = "0.3782";
                ecwSD = "0.0057";
            } else if(nHeight == 58) {
                ecwMin = "0.3785";
                ecwSD = "0.0058";
            } else if(nHeight == 59) {
                ecwMin = "0.3789";
                ecwSD = "0.0058";
            } else if(nHeight == 60) {
                ecwMin = "0.3792";
                ecwSD = "0.0058";
            } else if(nHeight == 61) {
                ecwMin = "0.3796";
                ecwSD = "0.0059";
            } else if(nHeight == 62) {
                ecwMin = "0.38";
                ecwSD = "0.0059";
            } else if(nHeight == 63) {
                ecwMin = "0.3804";
                ecwSD = "0.0059";
            } else if(nHeight == 64) {
                ecwMin = "0.3808";
                ecwSD = "0.006";
            } else if(nHeight == 65) {
                ecwMin = "0.3813";
                ecwSD = "0.006";
            } else if(nHeight == 66) {
                ecwMin = "0.3818";
                ecwSD = "0.006";
            } else if(nHeight == 67) {
                ecwMin = "0.3823";
                ecwSD = "0.0061";
            } else if(nHeight == 68) {
                ecwMin = "0.3828";
                ecwSD = "0.0061";
            } else if(nHeight == 69) {
                ecwMin = "0.3833";
                ecwSD = "0.0061";
            } else if(nHeight == 70) {
                ecwMin = "0.3839";
                ecwSD = "0.0061";
            } else if(nHeight == 71) {
                ecwMin = "0.3845";
                ecwSD = "0.0062";
            } else if(nHeight == 72) {
                ecwMin = "0.3851";
                ecwSD = "0.0062";
            } else if(nHeight == 73) {
                ecwMin = "0.3857";
                ecwSD = "0.0062";
            } else if(nHeight == 74) {
                ecwMin = "0.3864";
                ecwSD = "0.0062";
            } else if(nHeight == 75) {
                ecwMin = "0.3871";
                ecwSD = "0.0062";
            } else if(nHeight == 76) {
                ecwMin = "0.3878";
                ecwSD = "0.0062";
            } else if(nHeight == 77) {
                ecwMin = "0.3886";
                ecwSD = "0.0063";
            } else if(nHeight == 78) {
                ecwMin = "0.3893";
                ecwSD = "0.0063";
            } else if(nHeight == 79) {
                ecwMin = "0.3902";
                ecwSD = "0.0063";
            } else if(nHeight >= 80) {
                ecwMin = "0.391";
                ecwSD = "0.0063";
            }
        } else {
            //여성
            if(nHeight <= 20) {
                ecwMin = "0.3805";
                ecwSD = "0.0056";
            } else if(nHeight == 21) {
                ecwMin = "0.3807";
                ecwSD = "0.0055";
            } else if(nHeight == 22) {
                ecwMin = "0.3808";
                ecwSD = "0.0055";
            } else if(nHeight == 23) {
                ecwMin = "0.3809";
                ecwSD = "0.0055";
            } else if(nHeight == 24) {
                ecwMin = "0.3811";
                ecwSD = "0.0055";
            } else if(nHeight == 25) {
                ecwMin = "0.3812";
                ecwSD = "0.0055";
            } else if(nHeight == 26) {
                ecwMin = "0.3813";
                ecwSD = "0.0054";
            } else if(nHeight == 27) {
                ecwMin = "0.3814";
                ecwSD = "0.0054";
            } else if(nHeight == 28) {
                ecwMin = "0.3815";
                ecwSD = "0.0054";
            } else if(nHeight == 29) {
                ecwMin = "0.3816";
                ecwSD = "0.0054";
            } else if(nHeight == 30) {
                ecwMin = "0.3816";
                ecwSD = "0.0054";
            } else if(nHeight == 31) {
                ecwMin = "0.3817";
                ecwSD = "0.0054";
            } else if(nHeight == 32) {
                ecwMin = "0.3818";
                ecwSD = "0.0053";
            } else if(nHeight == 33) {
                ecwMin = "0.3818";
                ecwSD = "0.0053";
            } else if(nHeight == 34) {
                ecwMin = "0.3819";
                ecwSD = "0.0053";
            } else if(nHeight == 35) {
                ecwMin = "0.382";
                ecwSD = "0.0053";
            } else if(nHeight == 36) {
                ecwMin = "0.382";
                ecwSD = "0.0053";
            } else if(nHeight == 37) {
                ecwMin = "0.3821";
                ecwSD = "0.0053";
            } else if(nHeight == 38) {
                ecwMin = "0.3821";
                ecwSD = "0.0053";
            } else if(nHeight == 39) {
                ecwMin = "0.3822";
                ecwSD = "0.0053";
            } else if(nHeight == 40) {
                ecwMin = "0.3823";
                ecwSD = "0.0053";
            } else if(nHeight == 41) {
                ecwMin = "0.3823";
                ecwSD = "0.0052";
            } else if(nHeight == 42) {
                ecwMin = "0.3824";
                ecwSD = "0.0052";
            } else if(nHeight == 43) {
                ecwMin = "0.3824";
                ecwSD = "0.0052";
            } else if(nHeight == 44) {
                ecwMin = "0.3825";
                ecwSD = "0.0052";
            } else if(nHeight == 45) {
                ecwMin = "0.3826";
                ecwSD = "0.0052";
            } else if(nHeight == 46) {
                ecwMin = "0.3827";
                ecwSD = "0.0052";
            } else if(nHeight == 47) {
                ecwMin = "0.3828";
                ecwSD = "0.0052";
            } else if(nHeight == 48) {
                ecwMin = "0.3829";
                ecwSD = "0.0052";
            } else if(nHeight == 49) {
                ecwMin = "0.383";
                ecwSD = "0.0052";
            } else if(nHeight == 50) {
                ecwMin = "0.3831";
                ecwSD = "0.0052";
            } else if(nHeight == 51) {
                ecwMin = "0.3832";
                ecwSD = "0.0052";
            } else if(nHeight == 52) {
                ecwMin = "0.3834";
                ecwSD = "0.0052";
            } else if(nHeight == 53) {
                ecwMin = "0.3835";
                ecwSD = "0.0052";
            } else if(nHeight == 54) {
                ecwMin = "0.3837";
                ecwSD = "0.0052";
            } else if(nHeight == 55) {
                ecwMin = "0.3839";
                ecwSD = "0.0052";
            } else if(nHeight == 56) {
                ecwMin = "0.3841";
                ecwSD = "0.0052";
            } else if(nHeight == 57) {
                ecwMin = "0.3843";
                ecwSD = "0.0053";
            } else if(nHeight == 58) {
                ecwMin = "0.3845";
                ecwSD = "0.0053";
            } else if(nHeight == 59) {
                ecwMin = "0.3848";
                ecwSD = "0.0053";
            } else if(nHeight == 60) {
                ecwMin = "0.385";
                ecwSD = "0.0053";
            } else if(nHeight == 61) {
                ecwMin = "0.3853";
                ecwSD = "0.0053";
            } else if(nHeight == 62) {
                ecwMin = "0.3856";
                ecwSD = "0.0053";
            } else if(nHeight == 63) {
                ecwMin = "0.3859";
                ecwSD = "0.0053";
            } else if(nHeight == 64) {
                ecwMin = "0.3862";
                ecwSD = "0.0054";
            } else if(nHeight == 65) {
                ecwMin = "0.3866";
                ecwSD = "0.0054";
            } else if(nHeight == 66) {
                ecwMin = "0.387";
                ecwSD = "0.0054";
            } else if(nHeight == 67) {
                ecwMin = "0.3874";
                ecwSD = "0.0054";
            } else if(nHeight == 68) {
                ecwMin = "0.3878";
                ecwSD = "0.0055";
            } else if(nHeight == 69) {
                ecwMin = "0.3882";
                ecwSD = "0.0055";
            } else if(nHeight == 70) {
                ecwMin = "0.3887";
                ecwSD = "0.0055";
            } else if(nHeight == 71) {
                ecwMin = "0.3892";
                ecwSD = "0.0056";
            } else if(nHeight == 72) {
                ecwMin = "0.3897";
                ecwSD = "0.0056";
            } else if(nHeight == 73) {
                ecwMin = "0.3903";
                ecwSD = "0.0056";
            } else if(nHeight == 74) {
                ecwMin = "0.3909";
                ecwSD = "0.0057";
            } else if(nHeight == 75) {
                ecwMin = "0.3915";
                ecwSD = "0.0057";
            } else if(nHeight == 76) {
                ecwMin = "0.3921";
                ecwSD = "0.0057";
            } else if(nHeight == 77) {
                ecwMin = "0.3928";
                ecwSD = "0.0058";
            } else if(nHeight == 78) {
                ecwMin = "0.3935";
                ecwSD = "0.0058";
            } else if(nHeight == 79) {
                ecwMin = "0.3942";
                ecwSD = "0.0059";
            } else if(nHeight >= 80) {
                ecwMin = "0.395";
                ecwSD = "0.0059";
            }
        }

        // The filled array is returned as {reference, standard deviation}; neither entry can be
        // empty because the branches above cover every int.
        retValues[0] = ecwMin;
        retValues[1] = ecwSD;
        return retValues;
    }

    /**
     * @apiNote
     * 하체 ECW 정상범위
     * @return {ECW 기준값, 표준편차}
     */
    public static String[] getLegECWRange(String gender, String age) {
        // Defaults to 0 so that an empty or non-integer age lands in the 20-and-under row instead
        // of failing. A null age is not covered: isEmpty is called on it first, which throws
        // NullPointerException.
        int nAge = 0;
        if(!age.isEmpty()) {
            try {
                // parseInt accepts only whole numbers with an optional sign, so inputs such as
                // "40.5" or " 40" throw, are caught below, and leave nAge at 0.
                nAge = Integer.parseInt(age);
            } catch (Exception e) {
                // The failure is only printed; the method carries on with 0 and returns the
                // first-row values, so that result looks the same as one for a real age of 20 or
                // under.
                e.printStackTrace();
            }
        }
        String resultMin = "";
        String resultSd = "";
        // Same gender rule as the whole-body table: only the exact string "M" picks these rows.
        // The parameter order here is (gender, age). Example: "M" with "50" returns {"0.3772",
        // "0.0068"}.
        if("M".equals(gender)) {
            // Rows go one age at a time from 21 to 79, with shared rows for 20-and-under and
            // 80-and-over. In this table the reference rises from 0.3708 to 0.394 and the
            // deviation stays between 0.0064 and 0.0074.
            if(nAge <= 20) {
                resultMin = "0.3708";
                resultSd = "0.0067";
            } else if(nAge == 21) {
                resultMin = "0.3711";
                resultSd = "0.0066";
            } else if(nAge == 22) {
                resultMin = "0.3714";
                resultSd = "0.0066";
            } else if(nAge == 23) {
                resultMin = "0.3717";
                resultSd = "0.0065";
            } else if(nAge == 24) {
                resultMin = "0.372";
                resultSd = "0.0065";
            } else if(nAge == 25) {
                resultMin = "0.3722";
                resultSd = "0.0065";
            } else if(nAge == 26) {
                resultMin = "0.3725";
                resultSd = "0.0064";
            } else if(nAge == 27) {
                resultMin = "0.3727";
                resultSd = "0.0064";
            } else if(nAge == 28) {
                resultMin = "0.3729";
                resultSd = "0.0064";
            } else if(nAge == 29) {
                resultMin = "0.3731";
                resultSd = "0.0064";
            } else if(nAge == 30) {
                resultMin = "0.3733";
                resultSd = "0.0064";
            } else if(nAge == 31) {
                resultMin = "0.3735";
                resultSd = "0.0064";
            } else if(nAge == 32) {
                resultMin = "0.3737";
                resultSd = "0.0064";
            } else if(nAge == 33) {
                resultMin = "0.3739";
                resultSd = "0.0064";
            } else if(nAge == 34) {
                resultMin = "0.3741";
                resultSd = "0.0064";
            } else if(nAge == 35) {
                resultMin = "0.3743";
                resultSd = "0.0064";
            } else if(nAge == 36) {
                resultMin = "0.3745";
                resultSd = "0.0064";
            } else if(nAge == 37) {
                resultMin = "0.3747";
                resultSd = "0.0064";
            } else if(nAge == 38) {
                resultMin = "0.3748";
                resultSd = "0.0064";
            } else if(nAge == 39) {
                resultMin = "0.375";
                resultSd = "0.0065";
            } else if(nAge == 40) {
                resultMin = "0.3752";
                resultSd = "0.0065";
            } else if(nAge == 41) {
                resultMin = "0.3754";
                resultSd = "0.0065";
            } else if(nAge == 42) {
                resultMin = "0.3756";
                resultSd = "0.0065";
            } else if(nAge == 43) {
                resultMin = "0.3757";
                resultSd = "0.0066";
            } else if(nAge == 44) {
                resultMin = "0.3759";
                resultSd = "0.0066";
            } else if(nAge == 45) {
                resultMin = "0.3761";
                resultSd = "0.0066";
            } else if(nAge == 46) {
                resultMin = "0.3763";
                resultSd = "0.0066";
            } else if(nAge == 47) {
                resultMin = "0.3766";
                resultSd = "0.0067";
            } else if(nAge == 48) {
                resultMin = "0.3768";
                resultSd = "0.0067";
            } else if(nAge == 49) {
                resultMin = "0.377";
                resultSd = "0.0068";
            } else if(nAge == 50) {
                resultMin = "0.3772";
                resultSd = "0.0068";
            } else if(nAge == 51) {
                resultMin = "0.3775";
                resultSd = "0.0069";
            } else if(nAge == 52) {
                resultMin = "0.3778";
                resultSd = "0.0069";
            } else if(nAge == 53) {
                resultMin = "0.378";
                resultSd = "0.007";
            } else if(nAge == 54) {
                resultMin = "0.3783";
                resultSd = "0.007";
            } else if(nAge == 55) {
                resultMin = "0.3786";
                resultSd = "0.007";
            } else if(nAge == 56) {
                resultMin = "0.379";
                resultSd = "0.0071";
            } else if(nAge == 57) {
                resultMin = "0.3793";
                resultSd = "0.0071";
            } else if(nAge == 58) {
                resultMin = "0.3797";
                resultSd = "0.0071";
            } else if(nAge == 59) {
                resultMin = "0.3801";
                resultSd = "0.0072";
            } else if(nAge == 60) {
                resultMin = "0.3805";
                resultSd = "0.0072";
            } else if(nAge == 61) {
                resultMin = "0.3809";
                resultSd = "0.0072";
            } else if(nAge == 62) {
                resultMin = "0.3813";
                resultSd = "0.0073";
            } else if(nAge == 63) {
                resultMin = "0.3818";
                resultSd = "0.0073";
            } else if(nAge == 64) {
                resultMin = "0.3822";
                resultSd = "0.0073";
            } else if(nAge == 65) {
                resultMin = "0.3827";
                resultSd = "0.0074";
            } else if(nAge == 66) {
                resultMin = "0.3833";
                resultSd = "0.0074";
            } else if(nAge == 67) {
                resultMin = "0.3839";
                resultSd = "0.0074";
            } else if(nAge == 68) {
                resultMin = "0.3845";
                resultSd = "0.0074";
            } else if(nAge == 69) {
                resultMin = "0.3851";
                resultSd = "0.0074";
            } else if(nAge == 70) {
                resultMin = "0.3857";
                resultSd = "0.0074";
            } else if(nAge == 71) {
                resultMin = "0.3864";
                resultSd = "0.0074";
            } else if(nAge == 72) {
                resultMin = "0.3871";
                resultSd = "0.0074";
            } else if(nAge == 73) {
                resultMin = "0.3878";
                resultSd = "0.0074";
            } else if(nAge == 74) {
                resultMin = "0.3886";
                resultSd = "0.0074";
            } else if(nAge == 75) {
                resultMin = "0.3894";
                resultSd = "0.0074";
            } else if(nAge == 76) {
                resultMin = "0.3902";
                resultSd = "0.0074";
            } else if(nAge == 77) {
                resultMin = "0.3911";
                resultSd = "0.0074";
            } else if(nAge == 78) {
                resultMin = "0.392";
                resultSd = "0.0074";
            } else if(nAge == 79) {
                resultMin = "0.393";
                resultSd = "0.0073";
            } else if(nAge >= 80) {
                resultMin = "0.394";
                resultSd = "0.0073";
            }

        } else {
            //여성
            if(nAge <= 20) {
                resultMin = "0.3803";
                resultSd = "0.0068";
            } else if(nAge == 21) {
                resultMin = "0.3806";
                resultSd = "0.0067";
            } else if(nAge == 22) {
                resultMin = "0.3808";
                resultSd = "0.0067";
            } else if(nAge == 23) {
                resultMin = "0.3809";
                resultSd = "0.0067";
            } else if(nAge == 24) {
                resultMin = "0.3811";
                resultSd = "0.0067";
            } else if(nAge == 25) {
                resultMin = "0.3813";
                resultSd = "0.0066";
            } else if(nAge == 26) {
                resultMin = "0.3814";
                resultSd = "0.0066";
            } else if(nAge == 27) {
                resultMin = "0.3815";
                resultSd = "0.0066";
            } else if(nAge == 28) {
                resultMin = "0.3817";
                resultSd = "0.0066";
            } else if(nAge == 29) {
                resultMin = "0.3818";
                resultSd = "0.0066";
            } else if(nAge == 30) {
                resultMin = "0.3819";
                resultSd = "0.0065";
            } else if(nAge == 31) {
                resultMin = "0.3821";
                resultSd = "0.0065";
            } else if(nAge == 32) {
                resultMin = "0.3822";
                resultSd = "0.0065";
            } else if(nAge == 33) {
                resultMin = "0.3822";
                resultSd = "0.0065";
            } else if(nAge == 34) {
                resultMin = "0.3823";
                resultSd = "0.0065";
            } else if(nAge == 35) {
                resultMin = "0.3824";
                resultSd = "0.0065";
            } else if(nAge == 36) {
                resultMin = "0.3825";
                resultSd = "0.0065";
            } else if(nAge == 37) {
                resultMin = "0.3826";
                resultSd = "0.0065";
            } else if(nAge == 38) {
                resultMin = "0.3827";
                resultSd = "0.0065";
            } else if(nAge == 39) {
                resultMin = "0.3827";
                resultSd = "0.0065";
            } else if(nAge == 40) {
                resultMin = "0.3828";
                resultSd = "0.0065";
            } else if(nAge == 41) {
                resultMin = "0.3829";
                resultSd = "0.0064";
            } else if(nAge == 42) {
                resultMin = "0.383";
                resultSd = "0.0064";
            } else if(nAge == 43) {
                resultMin = "0.3831";
                resultSd = "0.0064";
            } else if(nAge == 44) {
                resultMin = "0.3832";
                resultSd = "0.0064";
            } else if(nAge == 45) {
                resultMin = "0.3833";
                resultSd = "0.0064";
            } else if(nAge == 46) {
                resultMin = "0.3835";
                resultSd = "0.0064";
            } else if(nAge == 47) {
                resultMin = "0.3836";
                resultSd = "0.0064";
            } else if(nAge == 48) {
                resultMin = "0.3837";
                resultSd = "0.0064";
            } else if(nAge == 49) {
                resultMin = "0.3838";
                resultSd = "0.0064";
            } else if(nAge == 50) {
                resultMin = "0.384";
                resultSd = "0.0065";
            } else if(nAge == 51) {
                resultMin = "0.3841";
                resultSd = "0.0065";
            } else if(nAge == 52) {
                resultMin = "0.3843";
                resultSd = "0.0065";
            } else if(nAge == 53) {
                resultMin = "0.3845";
                resultSd = "0.0065";
            } else if(nAge == 54) {
                resultMin = "0.3847";
                resultSd = "0.0065";
            } else if(nAge == 55) {
                resultMin = "0.3849";
                resultSd = "0.0065";
            } else if(nAge == 56) {
                resultMin = "0.3851";
                resultSd = "0.0065";
            } else if(nAge == 57) {
                resultMin = "0.3853";
                resultSd = "0.0065";
            } else if(nAge == 58) {
                resultMin = "0.3856";
                resultSd = "0.0065";
            } else if(nAge == 59) {
                resultMin = "0.3859";
                resultSd = "0.0065";
            } else if(nAge == 60) {
                resultMin = "0.3861";
                resultSd = "0.0065";
            } else if(nAge == 61) {
                resultMin = "0.3865";
                resultSd = "0.0065";
            } else if(nAge == 62) {
                resultMin = "0.3868";
                resultSd = "0.0065";
            } else if(nAge == 63) {
                resultMin = "0.3872";
                resultSd = "0.0066";
            } else if(nAge == 64) {
                resultMin = "0.3875";
                resultSd = "0.0066";
            } else if(nAge == 65) {
                resultMin = "0.3879";
                resultSd = "0.0066";
            } else if(nAge == 66) {
                resultMin = "0.3884";
                resultSd = "0.0066";
            } else if(nAge == 67) {
                resultMin = "0.3888";
                resultSd = "0.0066";
            } else if(nAge == 68) {
                resultMin = "0.3893";
                resultSd = "0.0066";
            } else if(nAge == 69) {
                resultMin = "0.3898";
                resultSd = "0.0066";
            } else if(nAge == 70) {
                resultMin = "0.3903";
                resultSd = "0.0066";
            } else if(nAge == 71) {
                resultMin = "0.3908";
                resultSd = "0.0067";
            } else if(nAge == 72) {
                resultMin = "0.3914";
                resultSd = "0.0067";
            } else if(nAge == 73) {
                resultMin = "0.392";
                resultSd = "0.0067";
            } else if(nAge == 74) {
                resultMin = "0.3927";
                resultSd = "0.0067";
            } else if(nAge == 75) {
                resultMin = "0.3933";
                resultSd = "0.0067";
            } else if(nAge == 76) {
                resultMin = "0.394";
                resultSd = "0.0067";
            } else if(nAge == 77) {
                resultMin = "0.3948";
                resultSd = "0.0067";
            } else if(nAge == 78) {
                resultMin = "0.3955";
                resultSd = "0.0067";
            } else if(nAge == 79) {
                resultMin = "0.3963";
                resultSd = "0.0067";
            } else if(nAge >= 80) {
                resultMin = "0.3972";
                resultSd = "0.0067";
            }
        }

        // Returned as {reference, standard deviation}; both strings are set because the branches
        // above cover every int.
        return new String[]{resultMin, resultSd};
    }

    /**
     * @apiNote
     * 팔 ECW 정상범위
     * @return {ECW 기준값, 표준편차}
     */
    public static String[] getArmECWRange(String gender, String age) {
        // Unlike the leg method, the age is parsed with no guard: an empty, decimal or otherwise
        // non-integer string, and also null, make Integer.parseInt throw NumberFormatException out
        // to the caller. Example: "M" with "27" falls in the 25–29 group and returns {"0.3732",
        // "0.0043"}.
        int nAge = Integer.parseInt(age);
        String resultMin = "";
        String resultSD = "";

        // Only the exact string "M" selects the first table; every other value, null included,
        // takes the second table.
        if("M".equals(gender)) {
            if(nAge <= 20) {
                resultMin = "0.3731";
                resultSD = "0.0045";
            } else if(nAge == 21 || nAge == 22 || nAge == 23 || nAge == 24) {
                resultMin = "0.3731";
                resultSD = "0.0044";
            } else if(nAge == 25 || nAge == 26 || nAge == 27|| nAge == 28 || nAge == 29) {
                resultMin = "0.3732";
                resultSD = "0.0043";
            } else if(nAge == 30 || nAge == 31 || nAge == 32) {
                resultMin = "0.3733";
                resultSD = "0.0042";
            } else if(nAge == 33) {
                // Separate branches can still return identical pairs: 33 and 34 both give
                // {"0.3734", "0.0042"}, as do 35 and 36, and 38 and 39.
                resultMin = "0.3734";
                resultSD = "0.0042";
            } else if(nAge == 34) {
                resultMin = "0.3734";
                resultSD = "0.0042";
            } else if(nAge == 35) {
                resultMin = "0.3735";
                resultSD = "0.0042";
            } else if(nAge == 36) {
                resultMin = "0.3735";
                resultSD = "0.0042";
            } else if(nAge == 37) {
                resultMin = "0.3736";
                resultSD = "0.0042";
            } else if(nAge == 38) {
                resultMin = "0.3737";
                resultSD = "0.0042";
            } else if(nAge == 39) {
                resultMin = "0.3737";
                resultSD = "0.0042";
            } else if(nAge == 40) {
                resultMin = "0.3738";
                resultSD = "0.0042";
            } else if(nAge == 41) {
                resultMin = "0.3739";
                resultSD = "0.0042";
            } else if(nAge == 42) {
                resultMin = "0.374";
                resultSD = "0.0042";
            } else if(nAge == 43) {
                resultMin = "0.374";
                resultSD = "0.0043";
            } else if(nAge == 44) {
                resultMin = "0.3741";
                resultSD = "0.0043";
            } else if(nAge == 45) {
                resultMin = "0.3742";
                resultSD = "0.0043";
            } else if(nAge == 46) {
                resultMin = "0.3743";
                resultSD = "0.0043";
            } else if(nAge == 47) {
                resultMin = "0.3744";
                resultSD = "0.0043";
            } else if(nAge == 48) {
                resultMin = "0.3745";
                resultSD = "0.0043";
            } else if(nAge == 49) {
                resultMin = "0.3746";
                resultSD = "0.0043";
            } else if(nAge == 50) {
                resultMin = "0.3748";
                resultSD = "0.0044";
            } else if(nAge == 51) {
                resultMin = "0.3749";
                resultSD = "0.0044";
            } else if(nAge == 52) {
                resultMin = "0.375";
                resultSD = "0.0044";
            } else if(nAge == 53) {
                resultMin = "0.3752";
                resultSD = "0.0044";
            } else if(nAge == 54) {
                resultMin = "0.3753";
                resultSD = "0.0044";
            } else if(nAge == 55) {
                resultMin = "0.3755";
                resultSD = "0.0045";
            } else if(nAge == 56) {
                resultMin = "0.3756";
                resultSD = "0.0045";
            } else if(nAge == 57) {
                resultMin = "0.3758";
                resultSD = "0.0045";
            } else if(nAge == 58) {
                resultMin = "0.3759";
                resultSD = "0.0045";
            } else if(nAge == 59) {
                resultMin = "0.3761";
                resultSD = "0.0045";
            } else if(nAge == 60) {
                resultMin = "0.3763";
                resultSD = "0.0046";
            } else if(nAge == 61) {
                resultMin = "0.3765";
                resultSD = "0.0046";
            } else if(nAge == 62) {
                resultMin = "0.3767";
                resultSD = "0.0046";
            } else if(nAge == 63) {
                resultMin = "0.3769";
                resultSD = "0.0046";
            } else if(nAge == 64) {
                resultMin = "0.3771";
                resultSD = "0.0046";
            } else if(nAge == 65) {
                resultMin = "0.3773";
                resultSD = "0.0046";
            } else if(nAge == 66) {
                resultMin = "0.3776";
                resultSD = "0.0046";
            } else if(nAge == 67) {
                resultMin = "0.3778";
                resultSD = "0.0047";
            } else if(nAge == 68) {
                resultMin = "0.378";
                resultSD = "0.0047";
            } else if(nAge == 69) {
                resultMin = "0.3783";
                resultSD = "0.0047";
            } else if(nAge == 70) {
                resultMin = "0.3785";
                resultSD = "0.0047";
            } else if(nAge == 71) {
                resultMin = "0.3788";
                resultSD = "0.0047";
            } else if(nAge == 72) {
                resultMin = "0.379";
                resultSD = "0.0047";
            } else if(nAge == 73) {
                resultMin = "0.3793";
                resultSD = "0.0047";
            } else if(nAge == 74) {
                resultMin = "0.3796";
                resultSD = "0.0047";
            } else if(nAge == 75) {
                resultMin = "0.3799";
                resultSD = "0.0047";
            } else if(nAge == 76) {
                resultMin = "0.3802";
                resultSD = "0.0047";
            } else if(nAge == 77) {
                resultMin = "0.3805";
                resultSD = "0.0047";
            } else if(nAge == 78) {
                resultMin = "0.3808";
                resultSD = "0.0047";
            } else if(nAge == 79) {
                resultMin = "0.3811";
                resultSD = "0.0047";
            } else if(nAge >= 80) {
                resultMin = "0.3815";
                resultSD = "0.0047";
            }
        } else {
            //여성
            if(nAge <= 20) {
                resultMin = "0.378";
                resultSD = "0.0038";
            } else if(nAge == 21) {
                resultMin = "0.3779";
                resultSD = "0.0038";
            } else if(nAge == 22) {
                resultMin = "0.3778";
                resultSD = "0.0037";
            } else if(nAge == 23 || nAge == 24) {
                resultMin = "0.3777";
                resultSD = "0.0037";
            } else if(nAge == 25) {
                resultMin = "0.3776";
                resultSD = "0.0037";
            } else if(nAge == 26 || nAge == 27) {
                resultMin = "0.3775";
                resultSD = "0.0037";
            } else if(nAge == 28 || nAge == 29) {
                resultMin = "0.3774";
                resultSD = "0.0037";
            } else if(nAge == 30 || nAge == 31) {
                resultMin = "0.3773";
                resultSD = "0.0037";
            } else if(nAge == 32 || nAge == 33|| nAge == 34 || nAge == 35|| nAge == 36
                    || nAge == 37|| nAge == 38 || nAge == 39|| nAge == 40|| nAge == 41) {
                resultMin = "0.3772";
                resultSD = "0.0037";
            } else if(nAge == 42|| nAge == 43|| nAge == 44) {
                resultMin = "0.3773";
                resultSD = "0.0036";
            } else if(nAge == 45|| nAge == 46) {
                resultMin = "0.3774";
                resultSD = "0.0036";
            } else if(nAge == 47) {
                resultMin = "0.3775";
                resultSD = "0.0036";
            } else if(nAge == 48 || nAge  == 49) {
                resultMin = "0.3776";
                resultSD = "0.0036";
            } else if(nAge == 50) {
                resultMin = "0.3777";
                resultSD = "0.0036";
            } else if(nAge == 51) {
                resultMin = "0.3778";
                resultSD = "0.0036";
            } else if(nAge == 52) {
                resultMin = "0.3779";
                resultSD = "0.0036";
            } else if(nAge == 53) {
                resultMin = "0.378";
                resultSD = "0.0036";
            } else if(nAge == 54) {
                resultMin = "0.3781";
                resultSD = "0.0036";
            } else if(nAge == 55) {
                resultMin = "0.3782";
                resultSD = "0.0036";
            } else if(nAge == 56) {
                resultMin = "0.3783";
                resultSD = "0.0036";
            } else if(nAge == 57) {
                resultMin = "0.3784";
                resultSD = "0.0036";
            } else if(nAge == 58) {
                resultMin = "0.3786";
                resultSD = "0.0036";
            } else if(nAge == 59) {
                resultMin = "0.3787";
                resultSD = "0.0036";
            } else if(nAge == 60) {
                resultMin = "0.3788";
                resultSD = "0.0036";
            } else if(nAge == 61) {
                resultMin = "0.379";
                resultSD = "0.0036";
            } else if(nAge == 62) {
                resultMin = "0.3791";
                resultSD = "0.0037";
            } else if(nAge == 63) {
                resultMin = "0.3793";
                resultSD = "0.0037";
            } else if(nAge == 64) {
                resultMin = "0.3794";
                resultSD = "0.0037";
            } else if(nAge == 65) {
                resultMin = "0.3796";
                resultSD = "0.0037";
            } else if(nAge == 66) {
                resultMin = "0.3797";
                resultSD = "0.0037";
            } else if(nAge == 67) {
                resultMin = "0.3799";
                resultSD = "0.0037";
            } else if(nAge == 68) {
                resultMin = "0.3801";
                resultSD = "0.0037";
            } else if(nAge == 69) {
                resultMin = "0.3803";
                resultSD = "0.0037";
            } else if(nAge == 70) {
                resultMin = "0.3805";
                resultSD = "0.0038";
            } else if(nAge == 71) {
                resultMin = "0.3807";
                resultSD = "0.0038";
            } else if(nAge == 72) {
                resultMin = "0.3809";
                resultSD = "0.0038";
            } else if(nAge == 73) {
                resultMin = "0.3811";
                resultSD = "0.0038";
            } else if(nAge == 74) {
                resultMin = "0.3813";
                resultSD = "0.0039";
            } else if(nAge == 75) {
                resultMin = "0.3815";
                resultSD = "0.0039";
            } else if(nAge == 76) {
                resultMin = "0.3818";
                resultSD = "0.0039";
            } else if(nAge == 77) {
                resultMin = "0.382";
                resultSD = "0.004";
            } else if(nAge == 78) {
                resultMin = "0.3823";
                resultSD = "0.004";
            } else if(nAge == 79) {
                resultMin = "0.3825";
                resultSD = "0.004";
            } else if(nAge >= 80) {
                resultMin = "0.3828";
                resultSD = "0.0041";
            }
        }

        // Returned as {reference, standard deviation}, the same order as the other two range
        // methods.
        return new String[]{resultMin, resultSD};
    }

    /**
     * @apiNote
     * WED 계산
     *
     * @param wed
     * @return 그래프 단계 ("1" ~ "16")
     */
	public static String getGraphWEDLevel(String wed) {
		// Starts at 0.0 so that unparseable text lands in level "1". Null is handled differently:
		// Double.parseDouble(null) throws NullPointerException, which the NumberFormatException
		// handler below does not catch.
		Double dWed = 0.0;
		try {
		    // parseDouble trims surrounding whitespace and also accepts forms such as "3.8e-1" and
		    // "NaN", so those reach the level checks instead of the handler.
		    dWed = Double.parseDouble(wed);
        } catch (NumberFormatException e) {
		    e.printStackTrace();
        }

		// The default "1" also covers NaN: every comparison with NaN is false, so none of the
		// branches below match and a "NaN" input returns "1".
		String resultVlaue = "1";
		// Levels are half-open bands 0.005 wide starting at 0.36: below 0.36 gives "1", [0.36,
		// 0.365) gives "2" and so on up to [0.425, 0.43) giving "15". Example: 0.3823 lies in
		// [0.380, 0.385) and returns "6". A value exactly on a boundary, such as 0.365, parses to
		// the same double as the literal and goes to the higher level, "3".
		if(dWed < 0.36) {
			resultVlaue = "1";
		} else if(dWed >= 0.36  && dWed < 0.365) {
			resultVlaue = "2";
		} else if(dWed >= 0.365 && dWed < 0.370) {
			resultVlaue = "3";
		} else if(dWed >= 0.370 && dWed < 0.375) {
			resultVlaue = "4";
		} else if(dWed >= 0.375 && dWed < 0.380) {
			resultVlaue = "5";
		} else if(dWed >= 0.380 && dWed < 0.385) {
			resultVlaue = "6";
		} else if(dWed >= 0.385 && dWed < 0.390) {
			resultVlaue = "7";
		} else if(dWed >= 0.390 && dWed < 0.395) {
			resultVlaue = "8";
		} else if(dWed >= 0.395 && dWed < 0.400) {
			resultVlaue = "9";
		} else if(dWed >= 0.400 && dWed < 0.405) {
			resultVlaue = "10";
		} else if(dWed >= 0.405 && dWed < 0.410) {
			resultVlaue = "11";
		} else if(dWed >= 0.410 && dWed < 0.415) {
			resultVlaue = "12";
		} else if(dWed >= 0.415 && dWed < 0.420) {
			resultVlaue = "13";
		} else if(dWed >= 0.420 && dWed < 0.425) {
			resultVlaue = "14";
		} else if(dWed >= 0.425 && dWed < 0.430) {
			resultVlaue = "15";
		} else if(dWed >= 0.430) {
			resultVlaue = "16";
		}

		// Returned as decimal text from "1" to "16", so callers parse it before doing any
		// arithmetic with it.
		return resultVlaue;
	}

    /**
     * @apiNote
     * 이전 측정값 대비 ECW 변화 평가
     */
    public static String getEvalDiffECW(Context context, String preData, String nowData) {
        // "-" is the result when either value is missing or when no band below matches.
        String diffECW = "-";

        // The null checks come before isEmpty in each pair, and && stops at the first false test,
        // so a null argument never reaches isEmpty or the parse.
        if(preData != null
                && !preData.isEmpty()
                && nowData != null
                && !nowData.isEmpty()) {
            // The parse is not guarded: text that passes the empty check but is not a number, such
            // as " " or "abc", makes Float.parseFloat throw NumberFormatException out of this
            // method.
            float fPreData = Float.parseFloat(preData);
            // The change is current minus previous, taken in float and only then widened to
            // double, so it carries float rounding. For example "0.39" minus "0.38" comes out just
            // under 0.01 and is rated in the middle band, not the next one up.
            double diffData = (double) (Float.parseFloat(nowData) - fPreData);

            // Four bands on the change d: d < -0.01 gives bwa_history_10, -0.01 ≤ d < 0.01 gives
            // bwa_history_9, 0.01 ≤ d < 0.02 gives bwa_history_8 and d ≥ 0.02 gives bwa_history_7.
            // Example: 0.380 to 0.395 is about +0.015 and returns bwa_history_8. A "NaN" input
            // matches no band and leaves "-".
            if(diffData < -0.01) {
                // getString resolves the resource for the Context's current configuration, so the
                // returned text follows the device language and should not be compared against
                // fixed strings.
                diffECW = context.getString(R.string.bwa_history_10);
            } else if(-0.01 <= diffData && diffData < 0.01) {
                diffECW = context.getString(R.string.bwa_history_9);
            } else if(0.01 <= diffData && diffData < 0.02) {
                diffECW = context.getString(R.string.bwa_history_8);
            } else if(0.02 <= diffData) {
                diffECW = context.getString(R.string.bwa_history_7);
            }
        }

        return diffECW;
    }

    /**
     * @apiNote
     * 이전 측정값 대비 팔 ECW 변화 평가
     */
    public static String getEvalDiffECWArm(Context context, String preData, String nowData) {
        // Same steps and resource keys as the whole-body version, with every threshold halved: d <
        // -0.005 gives bwa_history_10, [-0.005, 0.005) gives bwa_history_9, [0.005, 0.01) gives
        // bwa_history_8 and d ≥ 0.01 gives bwa_history_7. Example: 0.3775 to 0.3810 is +0.0035 and
        // returns bwa_history_9. Missing input returns "-".
        String diffECW = "-";

        if(preData != null
                && !preData.isEmpty()
                && nowData != null
                && !nowData.isEmpty()) {
            // As in the whole-body version, non-numeric text that is not empty throws
            // NumberFormatException from here.
            float fPreData = Float.parseFloat(preData);
            // Computed in float before widening, so a change that is exactly 0.005 or 0.01 in the
            // text can fall on either side of that threshold after rounding.
            double diffData = (double) (Float.parseFloat(nowData) - fPreData);

            if(diffData < -0.005) {
                diffECW = context.getString(R.string.bwa_history_10);
            } else if(-0.005 <= diffData && diffData < 0.005) {
                diffECW = context.getString(R.string.bwa_history_9);
            } else if(0.005 <= diffData && diffData < 0.01) {
                diffECW = context.getString(R.string.bwa_history_8);
            } else if(0.01 <= diffData) {
                diffECW = context.getString(R.string.bwa_history_7);
            }
        }

        return diffECW;
    }

    /**
     * @apiNote
     * 좌우 하체 ECW 차이 평가
     */
    public static String getNormalDiffECWLeg(Context context, String lEcw, String rEcw) {
        // "-" is returned when either side is missing, and also when a side parses to NaN.
        String diffEcw = "-";

        if(lEcw != null
                && !lEcw.isEmpty()
                && rEcw != null
                && !rEcw.isEmpty()) {
            // Both sides are parsed with no guard, so non-numeric, non-empty text throws
            // NumberFormatException to the caller.
            float fLEcw = Float.parseFloat(lEcw);
            float fEEcw = Float.parseFloat(rEcw);
            float caclData = 0;

            // Takes the absolute difference, so swapping left and right gives the same label;
            // equal values take the else branch and give 0.
            if(fLEcw > fEEcw) {
                caclData = fLEcw - fEEcw;
            } else {
                caclData = fEEcw - fLEcw;
            }

            // Bands on the gap g: g < 0.005 gives bwa_history_13, 0.005 ≤ g < 0.01 gives
            // bwa_history_12 and g ≥ 0.01 gives bwa_history_11. Example: left 0.3850 against right
            // 0.3790 is a gap of about 0.006 and returns bwa_history_12. The 0 <= test rules out
            // only NaN, since the gap is otherwise never negative.
            if(0 <= caclData && caclData < 0.005) {
                diffEcw = context.getString(R.string.bwa_history_13);
            } else if(0.005 <= caclData && caclData < 0.01) {
                diffEcw = context.getString(R.string.bwa_history_12);
            } else if(0.01 <= caclData) {
                diffEcw = context.getString(R.string.bwa_history_11);
            }
        }

        return diffEcw;
    }

    /**
     * @apiNote
     * 좌우 팔 ECW 차이 평가
     */
    public static String getNormalDiffECWArm(Context context, String lEcw, String rEcw) {
        // Same steps and resource keys as the leg comparison, with both thresholds doubled: g <
        // 0.01 gives bwa_history_13, 0.01 ≤ g < 0.02 gives bwa_history_12 and g ≥ 0.02 gives
        // bwa_history_11. Example: a gap of 0.006 returns bwa_history_13 here but bwa_history_12
        // for legs.
        String diffEcw = "-";

        if(lEcw != null
                && !lEcw.isEmpty()
                && rEcw != null
                && !rEcw.isEmpty()) {
            // Both sides are parsed with no guard; non-numeric, non-empty text throws
            // NumberFormatException out of this method.
            float fLEcw = Float.parseFloat(lEcw);
            float fEEcw = Float.parseFloat(rEcw);
            float caclData = 0;

            // The absolute difference makes the label independent of which side is larger; if
            // either side is NaN the gap becomes NaN.
            if(fLEcw > fEEcw) {
                caclData = fLEcw - fEEcw;
            } else {
                caclData = fEEcw - fLEcw;
            }

            // A NaN gap fails every band test, so the method returns the initial "-" for it.
            if(0 <= caclData && caclData < 0.01) {
                diffEcw = context.getString(R.string.bwa_history_13);
            } else if(0.01 <= caclData && caclData < 0.02) {
                diffEcw = context.getString(R.string.bwa_history_12);
            } else if(0.02 <= caclData) {
                diffEcw = context.getString(R.string.bwa_history_11);
            }
        }

        return diffEcw;
    }
}
