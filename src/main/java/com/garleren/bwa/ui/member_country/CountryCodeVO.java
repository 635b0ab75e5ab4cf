package com.garleren.bwa.ui.member_country;

import java.io.Serializable;

/**
 * One row of the country picker (a ClsCountryCodeHeadNumber row): the country's ISO code, stored
 * as CountryLocale (e.g. "KR"), its name, and its dialling code with "+" (e.g. "+82").
 */
public class CountryCodeVO implements Serializable {
    public String id;
    public String name;
    public String code;

    /**
     * Serializable, so a whole row can travel in an Intent extra or Bundle.
     */
    public CountryCodeVO(String id, String name, String code) {
        this.id = id;
        this.name = name;
        this.code = code;
    }
}
