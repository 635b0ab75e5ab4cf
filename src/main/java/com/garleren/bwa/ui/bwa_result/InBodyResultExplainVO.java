/*
 * Serializable holder of explanation texts and request details for one result, exposed as public
 * fields with no accessors.
 */
package com.garleren.bwa.ui.bwa_result;

import java.io.Serializable;

public class InBodyResultExplainVO implements Serializable {
    private static final long serialVersionUID = 6126734988548958015L;

    /**
     * No field has an initializer, so every String reads null and IsSuccessRank false until
     * assigned.
     */
    public String Code;
    public String Explanation_MFA;
    public String Explanation_WT;
    public String Explanation_ETA;
    public String Explanation_SLA;
    public String Explanation_WED_ARM;
    public String Explanation_WED_LEG;
    public String Explanation_OA;
    public String Explanation_VFA;
    public String LogCode;

    public String Language;
    public String UID;
    public String CountryCode;
    public String UID_DATETIMES;

    public boolean IsSuccessRank;
    public String Unit;

    public String InBodyResultsSheetVersion;
    public String InBodyExplainVersion;
}
