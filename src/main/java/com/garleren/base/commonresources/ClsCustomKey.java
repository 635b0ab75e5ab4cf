/*
 * Holds three lowercase key strings in public, non-final, reassignable static fields.
 */
package com.garleren.base.commonresources;

public class ClsCustomKey {
    public static String DSNT1709 = "dsnt1709";
    public static String SKMO1711 = "skmo1711";
    public static String INBODY = "inbody";
}
