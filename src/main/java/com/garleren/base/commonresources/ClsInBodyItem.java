/*
 * Holds nine item keys in non-final static fields, each field's value matching its own name letter
 * for letter.
 */
package com.garleren.base.commonresources;

public class ClsInBodyItem {
    public static String WT = "WT";
    public static String SMM = "SMM";
    public static String BMI = "BMI";
    public static String PBF = "PBF";
    public static String BFM = "BFM";
    public static String VFA = "VFA";
    public static String VFL = "VFL";
    public static String LLM = "LLM";
    public static String ECW_TBW = "ECW_TBW";
}
