/*
 * Picks the backend, chat and image hosts from the stored country code, and for some codes the
 * device locale, and writes them onto the settings object; it then resets the static ClsApiUrl
 * path names and saves the three hosts back into stored settings. setApiUrl runs one if/else chain
 * in which the first matching branch sets all three hosts together. The bwa.server system property
 * can then replace them, and only after that are they written out, so the stored values match what
 * is held in memory. Code that reads ApiUrl, ApiChatUrl, ApiImageUrl or the ClsApiUrl paths gets
 * values for the current country only after setApiUrl has run. getCsEmail reads no settings and
 * maps the code it is given straight to a support address.
 */
package com.garleren.bwa.base.country;

import android.content.Context;

import com.garleren.base.commonresources.ClsApiUrl;
import com.garleren.base.settings.InterfaceSettings;

/**
 * Holds only static methods and no state of its own; every value it produces is written either
 * onto the InterfaceSettings object or into the static fields of ClsApiUrl.
 */
public class CountryApi {
    /**
     * Each call recomputes all three hosts from scratch, so it can be run again after the stored
     * country code or locale changes. Whatever any earlier call had set is overwritten, because
     * every path through the chain assigns all three fields.
     */
    public static void setApiUrl(Context context) {
        InterfaceSettings setting = InterfaceSettings.getInstance(context);
        // The value is read back from stored settings instead of trusting the in-memory field, so
        // a code saved elsewhere takes effect here. When nothing is stored the default "1" is
        // used, and that code still needs CountryLocale to be US, PR or CA to get its own hosts.
        setting.CountryCode = setting.getStringItem("CountryCode", "1");
        // This branch is the only one that changes CountryCode after choosing hosts. It keeps its
        // own three hosts but rewrites the code in memory, so code that runs later sees an
        // ordinary "1" or "82". Only the URLs are saved at the end of the method, so the stored
        // item still holds "999" and the next call takes this branch again.
        if (setting.CountryCode.equals("999")) {
            setting.ApiUrl = "http://backend-test.example";
            setting.ApiChatUrl = "https://talk-socket.example";
            setting.ApiImageUrl = "https://files-jpwest.example";

            // Language is read only on this branch and must be non-null when the code is "999".
            // Any value other than exactly "en", including "EN", gives "82".
            if (setting.Language.equals("en")) {
                setting.CountryCode = "1";
            } else {
                setting.CountryCode = "82";
            }
        } else if (setting.CountryCode.equals("1") && setting.CountryLocale.equals("US")) {
            setting.ApiUrl = "https://backend-usav2.example";
            setting.ApiChatUrl = "https://talk-usa.example";
            setting.ApiImageUrl = "https://files-usa.example";
        } else if (setting.CountryCode.equals("1") && setting.CountryLocale.equals("PR")) {
            setting.ApiUrl = "https://backend-pri.example";
            setting.ApiChatUrl = "https://talk-pri.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("1") && setting.CountryLocale.equals("CA")) {
            setting.ApiUrl = "https://backend-can.example";
            setting.ApiChatUrl = "https://talk-can.example";
            setting.ApiImageUrl = "https://files-can.example";
        } else if (setting.CountryCode.equals("81")) {
            setting.ApiUrl = "https://backend-jpn.example";
            setting.ApiChatUrl = "https://talk-jpn.example";
            setting.ApiImageUrl = "https://files-jpn.example";
        } else if (setting.CountryCode.equals("86")) {
            setting.ApiUrl = "https://backend-chn.example";
            setting.ApiChatUrl = "https://talk-chn.example";
            setting.ApiImageUrl = "https://files-chn.example";
        } else if (setting.CountryCode.equals("971")) {
            // Several countries share one image host while keeping their own backend and chat
            // hosts; files-eur, for example, serves this code as well as 41, 49 and others. The
            // image host must therefore be chosen per branch, not derived from the backend name.
            setting.ApiUrl = "https://backend-are.example";
            setting.ApiChatUrl = "https://talk-are.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("54")) {
            setting.ApiUrl = "https://backend-arg.example";
            setting.ApiChatUrl = "https://talk-arg.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("61")) {
            setting.ApiUrl = "https://backend-aus.example";
            setting.ApiChatUrl = "https://talk-aus.example";
            setting.ApiImageUrl = "https://files-ind.example";
        } else if (setting.CountryCode.equals("359")) {
            setting.ApiUrl = "https://backend-bgr.example";
            setting.ApiChatUrl = "https://talk-bgr.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("55")) {
            setting.ApiUrl = "https://backend-bra.example";
            setting.ApiChatUrl = "https://talk-bra.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("41")) {
            setting.ApiUrl = "https://backend-che.example";
            setting.ApiChatUrl = "https://talk-che.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("56")) {
            setting.ApiUrl = "https://backend-chl.example";
            setting.ApiChatUrl = "https://talk-chl.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("57")) {
            setting.ApiUrl = "https://backend-col.example";
            setting.ApiChatUrl = "https://talk-col.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("506")) {
            setting.ApiUrl = "https://backend-cri.example";
            setting.ApiChatUrl = "https://talk-cri.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("53")) {
            setting.ApiUrl = "https://backend-cub.example";
            setting.ApiChatUrl = "https://talk-cub.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("420")) {
            setting.ApiUrl = "https://backend-cze.example";
            setting.ApiChatUrl = "https://talk-cze.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("49")) {
            setting.ApiUrl = "https://backend-deu.example";
            setting.ApiChatUrl = "https://talk-deu.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("45")) {
            setting.ApiUrl = "https://backend-dnk.example";
            setting.ApiChatUrl = "https://talk-dnk.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("593")) {
            setting.ApiUrl = "https://backend-ecu.example";
            setting.ApiChatUrl = "https://talk-ecu.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("20")) {
            setting.ApiUrl = "https://backend-egy.example";
            setting.ApiChatUrl = "https://talk-egy.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("34")) {
            setting.ApiUrl = "https://backend-esp.example";
            setting.ApiChatUrl = "https://talk-esp.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("358")) {
            setting.ApiUrl = "https://backend-fin.example";
            setting.ApiChatUrl = "https://talk-fin.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("33")) {
            setting.ApiUrl = "https://backend-fra.example";
            setting.ApiChatUrl = "https://talk-fra.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("44")) {
            setting.ApiUrl = "https://backend-gbr.example";
            setting.ApiChatUrl = "https://talk-gbr.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("30")) {
            setting.ApiUrl = "https://backend-grc.example";
            setting.ApiChatUrl = "https://talk-grc.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("852")) {
            setting.ApiUrl = "https://backend-hkg.example";
            setting.ApiChatUrl = "https://talk-hkg.example";
            setting.ApiImageUrl = "https://files-ind.example";
        } else if (setting.CountryCode.equals("36")) {
            setting.ApiUrl = "https://backend-hun.example";
            setting.ApiChatUrl = "https://talk-hun.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("62")) {
            setting.ApiUrl = "https://backend-idn.example";
            setting.ApiChatUrl = "https://talk-idn.example";
            setting.ApiImageUrl = "https://files-ind.example";
        } else if (setting.CountryCode.equals("972")) {
            setting.ApiUrl = "https://backend-isr.example";
            setting.ApiChatUrl = "https://talk-isr.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("91")) {
            setting.ApiUrl = "https://backend-ind.example";
            setting.ApiChatUrl = "https://talk-ind.example";
            setting.ApiImageUrl = "https://files-ind.example";
        } else if (setting.CountryCode.equals("98")) {
            setting.ApiUrl = "https://backend-irn.example";
            setting.ApiChatUrl = "https://talk-irn.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("39")) {
            setting.ApiUrl = "https://backend-ita.example";
            setting.ApiChatUrl = "https://talk-ita.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("961")) {
            setting.ApiUrl = "https://backend-lbn.example";
            setting.ApiChatUrl = "https://talk-lbn.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("52")) {
            setting.ApiUrl = "https://backend-mex.example";
            setting.ApiChatUrl = "https://talk-mex.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("60")) {
            setting.ApiUrl = "https://backend-mys.example";
            setting.ApiChatUrl = "https://talk-mys.example";
            setting.ApiImageUrl = "https://files-ind.example";
        } else if (setting.CountryCode.equals("31")) {
            setting.ApiUrl = "https://backend-nld.example";
            setting.ApiChatUrl = "https://talk-nld.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("47")) {
            setting.ApiUrl = "https://backend-nor.example";
            setting.ApiChatUrl = "https://talk-nor.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("51")) {
            setting.ApiUrl = "https://backend-per.example";
            setting.ApiChatUrl = "https://talk-per.example";
            setting.ApiImageUrl = "https://files-rtn.example/";
        } else if (setting.CountryCode.equals("48")) {
            setting.ApiUrl = "https://backend-pol.example";
            setting.ApiChatUrl = "https://talk-pol.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("351")) {
            setting.ApiUrl = "https://backend-prt.example";
            setting.ApiChatUrl = "https://talk-prt.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("40")) {
            setting.ApiUrl = "https://backend-rou.example";
            setting.ApiChatUrl = "https://talk-rou.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("381")) {
            setting.ApiUrl = "https://backend-srb.example";
            setting.ApiChatUrl = "https://talk-srb.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("7")) {
            setting.ApiUrl = "https://backend-rus.example";
            setting.ApiChatUrl = "https://talk-rus.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("966")) {
            setting.ApiUrl = "https://backend-sau.example";
            setting.ApiChatUrl = "https://talk-sau.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("46")) {
            setting.ApiUrl = "https://backend-swe.example";
            setting.ApiChatUrl = "https://talk-swe.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("65")) {
            setting.ApiUrl = "https://backend-sgp.example";
            setting.ApiChatUrl = "https://talk-sgp.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("66")) {
            setting.ApiUrl = "https://backend-tha.example";
            setting.ApiChatUrl = "https://talk-tha.example";
            setting.ApiImageUrl = "https://files-ind.example";
        } else if (setting.CountryCode.equals("90")) {
            setting.ApiUrl = "https://backend-tur.example";
            setting.ApiChatUrl = "https://talk-tur.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("886")) {
            setting.ApiUrl = "https://backend-twn.example";
            setting.ApiChatUrl = "https://talk-twn.example";
            setting.ApiImageUrl = "https://files-ind.example";
        } else if (setting.CountryCode.equals("380")) {
            setting.ApiUrl = "https://backend-ukr.example";
            setting.ApiChatUrl = "https://talk-ukr.example";
            setting.ApiImageUrl = "https://files-kr.example";
        } else if (setting.CountryCode.equals("58")) {
            setting.ApiUrl = "https://backend-ven.example";
            setting.ApiChatUrl = "https://talk-ven.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("84")) {
            setting.ApiUrl = "https://backend-vnm.example";
            setting.ApiChatUrl = "https://talk-vnm.example";
            setting.ApiImageUrl = "https://files-ind.example";
        } else if (setting.CountryCode.equals("27")) {
            setting.ApiUrl = "https://backend-zaf.example";
            setting.ApiChatUrl = "https://talk-zaf.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("507")) {
            setting.ApiUrl = "https://backend-pan.example";
            setting.ApiChatUrl = "https://talk-pan.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("504")) {
            setting.ApiUrl = "https://backend-hnd.example";
            setting.ApiChatUrl = "https://talk-hnd.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("595")) {
            setting.ApiUrl = "https://backend-pry.example";
            setting.ApiChatUrl = "https://talk-pry.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("598")) {
            setting.ApiUrl = "https://backend-ury.example";
            setting.ApiChatUrl = "https://talk-ury.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else if (setting.CountryCode.equals("64")) {
            setting.ApiUrl = "https://backend-nzl.example";
            setting.ApiChatUrl = "https://talk-nzl.example";
            setting.ApiImageUrl = "https://files-ind.example";
        }else if (setting.CountryCode.equals("353")) {
            setting.ApiUrl = "https://backend-gbr.example";
            setting.ApiChatUrl = "https://talk-gbr.example";
            setting.ApiImageUrl = "https://files-eur.example";
        } else if (setting.CountryCode.equals("63")) {
            setting.ApiUrl = "https://backend-phl.example";
            setting.ApiChatUrl = "https://talk-phl.example";
            setting.ApiImageUrl = "https://files-ind.example";
        } else if (setting.CountryCode.equals("1809") && setting.CountryLocale.equals("DO")) {
            setting.ApiUrl = "https://backend-dom.example";
            setting.ApiChatUrl = "https://talk-dom.example";
            setting.ApiImageUrl = "https://files-rtn.example";
        } else {
            setting.ApiUrl = "https://backend-kr.example";
            setting.ApiChatUrl = "https://talk-kr.example";
            setting.ApiImageUrl = "https://files-kr.example";
        }
        // The Java system property bwa.server, when set, points all three at the replacement backend
        // under stubs/ (see README).
        if (System.getProperty("bwa.server") != null) setting.ApiUrl = setting.ApiChatUrl = setting.ApiImageUrl = System.getProperty("bwa.server");

        // These path names are static and do not depend on the country, so they are the same after
        // every call, and equal the values ClsApiUrl starts with. "EasyTrainning" is used
        // exactly as written, so any change to its spelling
        // changes the path that is sent.
        ClsApiUrl.URL_MAIN = "Main";
        ClsApiUrl.URL_INBODY = "InBody";
        ClsApiUrl.URL_EXERCISE = "Exercise";
        ClsApiUrl.URL_NUTRITION = "Nutrition";
        ClsApiUrl.URL_SLEEP = "Sleep";
        ClsApiUrl.URL_COACH = "Coach";
        ClsApiUrl.URL_CHALLENGE = "Challenge";
        ClsApiUrl.URL_ACTIVITY = "Activity";
        ClsApiUrl.URL_EASY_TRAINING = "EasyTrainning";

        // Set alongside the other path names and just as static. Like them it does not depend on
        // the branch taken above, so every country gets the same value.
        ClsApiUrl.URL_NOTI = "noti";
        // These writes come after the bwa.server override, so when that property is set the
        // override value is what gets stored. CountryCode is not written back here, so any rewrite
        // made by the "999" branch stays in memory only.
        setting.putStringItem("ApiUrl",setting.ApiUrl);
        setting.putStringItem("ApiChatUrl",setting.ApiChatUrl);
        setting.putStringItem("ApiImageUrl",setting.ApiImageUrl);
    }

    /**
     * Maps a country code straight to an address and does not consult settings or the locale, so
     * "1" gives the same address for every locale. The argument must be non-null because equals is
     * called on it. Passing the in-memory CountryCode after a "999" run gives the address for "1"
     * or "82", not one for "999".
     */
    public static String getCsEmail(String countryCode)
    {
        // Every branch of the chain below assigns this variable, so it is always set before the
        // return.
        String strEmail;

        // Only these two codes share this address, and every branch tests for an exact string. For
        // example, "852" matches here, while "82", "999", "44" or an empty string all fall through
        // to the final else.
        if(countryCode.equals("86") || countryCode.equals("852")) // 중국, 홍콩
            strEmail = "support-chn@helpdesk.example";
        else if(countryCode.equals("1"))
            strEmail = "support-usa@helpdesk.example";
        else if(countryCode.equals("81"))
            strEmail = "support-jpn@helpdesk.example";
        else if(countryCode.equals("60"))
            strEmail = "support-asia@helpdesk.example";
        else
            strEmail = "support-global@helpdesk.example";

        // The result is never null, because the final else supplies the global address for any
        // code that no earlier branch names.
        return strEmail;
    }
}
