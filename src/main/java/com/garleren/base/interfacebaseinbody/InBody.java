/*
 * Copies one row of an Android database Cursor into InBody measurement holder objects. Each of the
 * six mapping methods takes a holder and a cursor, finds every column by its exact name with
 * getColumnIndex, reads it with the getter that matches the setter's type, and returns the holder
 * it was given. None of them moves, checks or closes the cursor, so the caller positions it on a
 * row first and closes it later. Each method wraps all its reads in one try block that prints and
 * swallows any exception, so a failure leaves the holder partly filled.
 */
package com.garleren.base.interfacebaseinbody;

import android.database.Cursor;

import com.garleren.base.baseinbodydata.ClsVariableInBody;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyBCA;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyED;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyIMP;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyLB;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyMFA;
import com.garleren.base.baseinbodydata.ClsVariableInBodyAppInBodyWC;

/**
 * Extends ClsVariableInBody, but none of the mapping methods touches a field of this object; each
 * works only on its two arguments, so one instance can serve any number of rows. With no access
 * modifier, the methods are reachable only from classes in this package.
 */
public class InBody extends ClsVariableInBody {
    /**
     * Version identifier used by Java serialization to match stored instances with this class;
     * changing it makes instances serialized before the change fail to load.
     */
    private static final long serialVersionUID = -2038584485576311800L;

    /**
     * BCA 기본 인적정보 Setting
     */
    ClsVariableInBodyAppInBodyBCA mappingBCA(ClsVariableInBodyAppInBodyBCA bca, Cursor cursor){
        // Reads the largest column set in this class into bca and returns bca. The row must
        // already be selected, for example after moveToFirst or moveToNext returned true; on a
        // cursor sitting before its first row or after its last, the very first read throws, the
        // catch swallows it and bca comes back unchanged. A null cursor ends the same way, and a
        // null bca makes the method return null after printing the exception.
        try {
            // UID_DATETIMES and DATETIMES lead every mapping method, so they are set even when a
            // later column fails; the order of lines decides which fields a partial holder has.
            bca.setUID_DATETIMES(cursor.getString(cursor.getColumnIndex("UID_DATETIMES")));
            bca.setDATETIMES(cursor.getString(cursor.getColumnIndex("DATETIMES")));
            bca.setUID(cursor.getString(cursor.getColumnIndex("UID")));
            bca.setUSERID(cursor.getString(cursor.getColumnIndex("USERID")));
            // getColumnIndex returns -1 when the query that built the cursor has no column by that
            // name, and for SQLite-backed cursors a read at index -1 throws; adding a line here
            // therefore also needs the column in that query, or every field after the new line
            // stays unchanged.
            bca.setWT(cursor.getDouble(cursor.getColumnIndex("WT"))); //체중
            bca.setICW(cursor.getDouble(cursor.getColumnIndex("ICW"))); //세포내수분
            bca.setICW_MIN(cursor.getDouble(cursor.getColumnIndex("ICW_MIN"))); //세포내수분 최소
            bca.setICW_MAX(cursor.getDouble(cursor.getColumnIndex("ICW_MAX"))); //세포내수분 최대
            bca.setIICW(cursor.getDouble(cursor.getColumnIndex("IICW"))); //세포내수분Icon
            bca.setECW(cursor.getDouble(cursor.getColumnIndex("ECW"))); //세포외수분
            bca.setECW_MIN(cursor.getDouble(cursor.getColumnIndex("ECW_MIN"))); //세포외수분최소
            bca.setECW_MAX(cursor.getDouble(cursor.getColumnIndex("ECW_MAX"))); //세포외수분최대
            bca.setIECW(cursor.getDouble(cursor.getColumnIndex("IECW"))); //세포외수분Icon
            bca.setTBW(cursor.getDouble(cursor.getColumnIndex("TBW"))); //체수분
            bca.setTBW_MIN(cursor.getDouble(cursor.getColumnIndex("TBW_MIN"))); //체수분 최소
            bca.setTBW_MAX(cursor.getDouble(cursor.getColumnIndex("TBW_MAX"))); //체수분 최대
            bca.setITBW(cursor.getDouble(cursor.getColumnIndex("ITBW"))); //체수분 Icon
            bca.setPROTEIN(cursor.getDouble(cursor.getColumnIndex("PROTEIN"))); //단백질
            bca.setPROTEIN_MIN(cursor.getDouble(cursor.getColumnIndex("PROTEIN_MIN"))); //단백질 최소
            bca.setPROTEIN_MAX(cursor.getDouble(cursor.getColumnIndex("PROTEIN_MAX"))); //단백질 최대
            bca.setIPROTEIN(cursor.getDouble(cursor.getColumnIndex("IPROTEIN"))); //단백질 Icon
            bca.setMINERAL(cursor.getDouble(cursor.getColumnIndex("MINERAL"))); //무기질
            bca.setMINERAL_MIN(cursor.getDouble(cursor.getColumnIndex("MINERAL_MIN"))); //무기질 최소
            bca.setMINERAL_MAX(cursor.getDouble(cursor.getColumnIndex("MINERAL_MAX"))); //무기질 최대
            bca.setIMINERAL(cursor.getDouble(cursor.getColumnIndex("IMINERAL"))); // 무기질 Icon
            bca.setBFM(cursor.getDouble(cursor.getColumnIndex("BFM"))); //체지방
            bca.setBFM_MIN(cursor.getDouble(cursor.getColumnIndex("BFM_MIN")));
            bca.setBFM_MAX(cursor.getDouble(cursor.getColumnIndex("BFM_MAX")));
            bca.setIBFM(cursor.getDouble(cursor.getColumnIndex("IBFM"))); //체지방 Icon
            bca.setSLM(cursor.getDouble(cursor.getColumnIndex("SLM")));
            bca.setSLM_MIN(cursor.getDouble(cursor.getColumnIndex("SLM_MIN")));
            bca.setSLM_MAX(cursor.getDouble(cursor.getColumnIndex("SLM_MAX")));
            bca.setFFM(cursor.getDouble(cursor.getColumnIndex("FFM")));
            bca.setFFM_MIN(cursor.getDouble(cursor.getColumnIndex("FFM_MIN")));
            bca.setFFM_MAX(cursor.getDouble(cursor.getColumnIndex("FFM_MAX")));
            // The getter follows the holder's field type rather than a fixed rule per column: text
            // such as EQUIP goes through getString, IBSynk below through getInt, and the
            // measurements through getDouble, so changing a setter's parameter type means changing
            // its getter here as well.
            bca.setEQUIP(cursor.getString(cursor.getColumnIndex("EQUIP")));
            bca.setUNIT(cursor.getDouble(cursor.getColumnIndex("UNIT"))); //UNIT
            bca.setIBSynk(cursor.getInt(cursor.getColumnIndex("IBSynk")));
            // Turns the ReadGraph text into a flag: only the exact strings "False" and "false"
            // give 0, and any other text, including "True", "FALSE" or an empty string, gives 1.
            // For example "false" fails the first equals, matches the second and yields 0, whereas
            // "FALSE" matches neither and yields 1. The column is fetched twice, and if getString
            // returns null the equals call throws NullPointerException, which the catch swallows,
            // leaving ReadGraph and every field after it as they were.
            bca.setReadGraph(cursor.getString(cursor.getColumnIndex("ReadGraph")).equals("False")||cursor.getString(cursor.getColumnIndex("ReadGraph")).equals("false") ? 0:1);//True,False
            bca.setEQUIP_SERIAL(cursor.getString(cursor.getColumnIndex("EQUIP_SERIAL")));
            bca.setRAW_Data(cursor.getString(cursor.getColumnIndex("RAW_Data")));
            bca.setCID(cursor.getString(cursor.getColumnIndex("CID")));
            bca.setDIGITAL_VERSION(cursor.getString(cursor.getColumnIndex("DIGITAL_VERSION")));
            bca.setICWRA(cursor.getDouble(cursor.getColumnIndex("ICWRA")));
            bca.setICWLA(cursor.getDouble(cursor.getColumnIndex("ICWLA")));
            bca.setICWTR(cursor.getDouble(cursor.getColumnIndex("ICWTR")));
            bca.setICWRL(cursor.getDouble(cursor.getColumnIndex("ICWRL")));
            bca.setICWLL(cursor.getDouble(cursor.getColumnIndex("ICWLL")));
            bca.setECWRA(cursor.getDouble(cursor.getColumnIndex("ECWRA")));
            bca.setECWLA(cursor.getDouble(cursor.getColumnIndex("ECWLA")));
            bca.setECWTR(cursor.getDouble(cursor.getColumnIndex("ECWTR")));
            bca.setECWRL(cursor.getDouble(cursor.getColumnIndex("ECWRL")));
            bca.setECWLL(cursor.getDouble(cursor.getColumnIndex("ECWLL")));
            // Only the RA, TR and RL variants of IICW and IECW are read, against the five variants
            // RA, LA, TR, RL and LL of ICW and ECW above, so any other variant the holder keeps is
            // left as it was.
            bca.setIICWRA(cursor.getDouble(cursor.getColumnIndex("IICWRA")));
            bca.setIICWTR(cursor.getDouble(cursor.getColumnIndex("IICWTR")));
            bca.setIICWRL(cursor.getDouble(cursor.getColumnIndex("IICWRL")));
            bca.setIECWRA(cursor.getDouble(cursor.getColumnIndex("IECWRA")));
            bca.setIECWTR(cursor.getDouble(cursor.getColumnIndex("IECWTR")));
            bca.setIECWRL(cursor.getDouble(cursor.getColumnIndex("IECWRL")));
            bca.setPLEAN(cursor.getDouble(cursor.getColumnIndex("PLEAN")));
            // Each bound is copied as its own column; nothing here checks that a MIN is at most
            // its MAX or that the value lies between them, so the holder carries whatever numbers
            // the row stores.
            bca.setIICWRA_MIN(cursor.getDouble(cursor.getColumnIndex("IICWRA_MIN")));
            bca.setIICWRA_MAX(cursor.getDouble(cursor.getColumnIndex("IICWRA_MAX")));
            bca.setIICWTR_MIN(cursor.getDouble(cursor.getColumnIndex("IICWTR_MIN")));
            bca.setIICWTR_MAX(cursor.getDouble(cursor.getColumnIndex("IICWTR_MAX")));
            bca.setIICWRT_MAX(cursor.getDouble(cursor.getColumnIndex("IICWRT_MAX")));
            bca.setIICWRL_MIN(cursor.getDouble(cursor.getColumnIndex("IICWRL_MIN")));
            bca.setIICWRL_MAX(cursor.getDouble(cursor.getColumnIndex("IICWRL_MAX")));
            bca.setIECWRA_MIN(cursor.getDouble(cursor.getColumnIndex("IECWRA_MIN")));
            bca.setIECWRA_MAX(cursor.getDouble(cursor.getColumnIndex("IECWRA_MAX")));
            bca.setIECWTR_MIN(cursor.getDouble(cursor.getColumnIndex("IECWTR_MIN")));
            bca.setIECWTR_MAX(cursor.getDouble(cursor.getColumnIndex("IECWTR_MAX")));
            bca.setIECWRL_MIN(cursor.getDouble(cursor.getColumnIndex("IECWRL_MIN")));
            bca.setIECWRL_MAX(cursor.getDouble(cursor.getColumnIndex("IECWRL_MAX")));
            bca.setINDRY_MIN(cursor.getDouble(cursor.getColumnIndex("INDRY_MIN")));
            bca.setINDRY_MAX(cursor.getDouble(cursor.getColumnIndex("INDRY_MAX")));
            // The three EVENT columns are read as text, EVENT_COUNT included, so the holder gets
            // the stored string rather than a parsed number.
            bca.setEVENT_CODE(cursor.getString(cursor.getColumnIndex("EVENT_CODE")));
            bca.setEVENT_PART(cursor.getString(cursor.getColumnIndex("EVENT_PART")));
            bca.setEVENT_COUNT(cursor.getString(cursor.getColumnIndex("EVENT_COUNT")));
            bca.setOLD_PROGRAM(cursor.getString(cursor.getColumnIndex("OLD_PROGRAM")));
            bca.setFFMI(cursor.getDouble(cursor.getColumnIndex("FFMI")));
            bca.setBFMI(cursor.getDouble(cursor.getColumnIndex("BFMI")));
            bca.setANALOG_VERSION(cursor.getString(cursor.getColumnIndex("ANALOG_VERSION")));
            // WebSendType, DataInsertDate and DataType are the last reads, so a failure anywhere
            // above leaves all three unchanged.
            bca.setWebSendType(cursor.getString(cursor.getColumnIndex("WebSendType")));
            bca.setDataInsertDate(cursor.getString(cursor.getColumnIndex("DataInsertDate")));
            bca.setDataType(cursor.getString(cursor.getColumnIndex("DataType")));

        }catch (Exception e){
            // Catches every exception the reads above can raise: a missing column, a null value
            // reaching equals, an unpositioned cursor or a null bca. The stack trace is printed
            // and control falls through to the return, so the caller gets no signal and cannot
            // tell a full holder from a partial one.
            e.printStackTrace();

        }
        // Returns the argument itself, not a copy, so the caller's own reference already carries
        // the new values.
        return  bca;
    }


    /**
     * ED 부위 별 둘레 CheckUp Data Setting
     */
    ClsVariableInBodyAppInBodyED mappingED(ClsVariableInBodyAppInBodyED ed, Cursor cursor){
        // Reads the ED columns into ed and returns ed, under the same positioning and failure
        // rules as mappingBCA. No value is derived from another, so lines can be reordered without
        // changing any result; the order matters only for which fields are already set when a read
        // fails part way.
        try {
            ed.setUID_DATETIMES(cursor.getString(cursor.getColumnIndex("UID_DATETIMES")));
            ed.setDATETIMES(cursor.getString(cursor.getColumnIndex("DATETIMES")));
            ed.setFED(cursor.getDouble(cursor.getColumnIndex("FED")));
            ed.setWED(cursor.getDouble(cursor.getColumnIndex("WED")));
            // The FED and WED groups each read the RA, LA, T, RL and LL suffixes; WED reads LL
            // before RL, which changes nothing since every value is fetched by name.
            ed.setFEDRA(cursor.getDouble(cursor.getColumnIndex("FEDRA")));
            ed.setFEDLA(cursor.getDouble(cursor.getColumnIndex("FEDLA")));
            ed.setFEDT(cursor.getDouble(cursor.getColumnIndex("FEDT")));
            ed.setFEDRL(cursor.getDouble(cursor.getColumnIndex("FEDRL")));
            ed.setFEDLL(cursor.getDouble(cursor.getColumnIndex("FEDLL")));
            ed.setWEDRA(cursor.getDouble(cursor.getColumnIndex("WEDRA")));
            ed.setWEDLA(cursor.getDouble(cursor.getColumnIndex("WEDLA")));
            ed.setWEDT(cursor.getDouble(cursor.getColumnIndex("WEDT")));
            ed.setWEDLL(cursor.getDouble(cursor.getColumnIndex("WEDLL")));
            ed.setWEDRL(cursor.getDouble(cursor.getColumnIndex("WEDRL")));
            ed.setNECK(cursor.getDouble(cursor.getColumnIndex("NECK")));
            ed.setCHEST(cursor.getDouble(cursor.getColumnIndex("CHEST")));
            ed.setABD(cursor.getDouble(cursor.getColumnIndex("ABD")));
            ed.setHIP(cursor.getDouble(cursor.getColumnIndex("HIP")));
            ed.setACR(cursor.getDouble(cursor.getColumnIndex("ACR")));
            ed.setACL(cursor.getDouble(cursor.getColumnIndex("ACL")));
            ed.setTHIGHR(cursor.getDouble(cursor.getColumnIndex("THIGHR")));
            ed.setTHIGHL(cursor.getDouble(cursor.getColumnIndex("THIGHL")));
            ed.setAMC(cursor.getDouble(cursor.getColumnIndex("AMC")));
            ed.setCOFRA(cursor.getDouble(cursor.getColumnIndex("COFRA")));
            ed.setCORCOFLA(cursor.getDouble(cursor.getColumnIndex("CORCOFLA")));
            ed.setCORCALF(cursor.getDouble(cursor.getColumnIndex("CORCALF")));
            ed.setCOLCALF(cursor.getDouble(cursor.getColumnIndex("COLCALF")));
            ed.setCCHEST(cursor.getDouble(cursor.getColumnIndex("CCHEST")));
            ed.setCABD(cursor.getDouble(cursor.getColumnIndex("CABD")));
            ed.setCACR(cursor.getDouble(cursor.getColumnIndex("CACR")));
            ed.setCACL(cursor.getDouble(cursor.getColumnIndex("CACL")));
            ed.setCTHIGHR(cursor.getDouble(cursor.getColumnIndex("CTHIGHR")));
            ed.setCTHIGHL(cursor.getDouble(cursor.getColumnIndex("CTHIGHL")));
            ed.setFCHEST(cursor.getDouble(cursor.getColumnIndex("FCHEST")));
            ed.setFABD(cursor.getDouble(cursor.getColumnIndex("FABD")));
            ed.setFACR(cursor.getDouble(cursor.getColumnIndex("FACR")));
            ed.setFACL(cursor.getDouble(cursor.getColumnIndex("FACL")));
            ed.setFTHIGHR(cursor.getDouble(cursor.getColumnIndex("FTHIGHR")));
            ed.setFTHIGHL(cursor.getDouble(cursor.getColumnIndex("FTHIGHL")));
            ed.setICCHEST(cursor.getDouble(cursor.getColumnIndex("ICCHEST")));
            ed.setICABD(cursor.getDouble(cursor.getColumnIndex("ICABD")));
            ed.setICACR(cursor.getDouble(cursor.getColumnIndex("ICACR")));
            ed.setICACL(cursor.getDouble(cursor.getColumnIndex("ICACL")));
            ed.setICTHIGHR(cursor.getDouble(cursor.getColumnIndex("ICTHIGHR")));
            ed.setICTHIGHL(cursor.getDouble(cursor.getColumnIndex("ICTHIGHL")));
            ed.setIFCHEST(cursor.getDouble(cursor.getColumnIndex("IFCHEST")));
            ed.setIFABD(cursor.getDouble(cursor.getColumnIndex("IFABD")));
            ed.setIFACR(cursor.getDouble(cursor.getColumnIndex("IFACR")));
            ed.setIFACL(cursor.getDouble(cursor.getColumnIndex("IFACL")));
            ed.setIFTHIGHR(cursor.getDouble(cursor.getColumnIndex("IFTHIGHR")));
            ed.setIFTHIGHL(cursor.getDouble(cursor.getColumnIndex("IFTHIGHL")));
            ed.setINECK(cursor.getDouble(cursor.getColumnIndex("INECK")));
            ed.setICHEST(cursor.getDouble(cursor.getColumnIndex("ICHEST")));
            ed.setIABD(cursor.getDouble(cursor.getColumnIndex("IABD")));
            ed.setIHIP(cursor.getDouble(cursor.getColumnIndex("IHIP")));
            ed.setIACR(cursor.getDouble(cursor.getColumnIndex("IACR")));
            ed.setIACL(cursor.getDouble(cursor.getColumnIndex("IACL")));
            ed.setITHIGHR(cursor.getDouble(cursor.getColumnIndex("ITHIGHR")));
            ed.setITHIGHL(cursor.getDouble(cursor.getColumnIndex("ITHIGHL")));
            ed.setDCCHEST(cursor.getDouble(cursor.getColumnIndex("DCCHEST")));
            ed.setDCABD(cursor.getDouble(cursor.getColumnIndex("DCABD")));
            ed.setDCACR(cursor.getDouble(cursor.getColumnIndex("DCACR")));
            ed.setDCACL(cursor.getDouble(cursor.getColumnIndex("DCACL")));
            ed.setDCTHIGHR(cursor.getDouble(cursor.getColumnIndex("DCTHIGHR")));
            ed.setDCTHIGHL(cursor.getDouble(cursor.getColumnIndex("DCTHIGHL")));
            ed.setDFCHEST(cursor.getDouble(cursor.getColumnIndex("DFCHEST")));
            ed.setDFABD(cursor.getDouble(cursor.getColumnIndex("DFABD")));
            ed.setDFACR(cursor.getDouble(cursor.getColumnIndex("DFACR")));
            ed.setDFACL(cursor.getDouble(cursor.getColumnIndex("DFACL")));
            ed.setDFTHIGHR(cursor.getDouble(cursor.getColumnIndex("DFTHIGHR")));
            ed.setDFTHIGHL(cursor.getDouble(cursor.getColumnIndex("DFTHIGHL")));
            ed.setDNECK(cursor.getDouble(cursor.getColumnIndex("DNECK")));
            ed.setDCHEST(cursor.getDouble(cursor.getColumnIndex("DCHEST")));
            ed.setDABD(cursor.getDouble(cursor.getColumnIndex("DABD")));
            ed.setDHIP(cursor.getDouble(cursor.getColumnIndex("DHIP")));
            ed.setDACR(cursor.getDouble(cursor.getColumnIndex("DACR")));
            ed.setDACL(cursor.getDouble(cursor.getColumnIndex("DACL")));
            ed.setDTHIGHR(cursor.getDouble(cursor.getColumnIndex("DTHIGHR")));
            ed.setDTHIGHL(cursor.getDouble(cursor.getColumnIndex("DTHIGHL")));
            ed.setWAIST_RANGE(cursor.getDouble(cursor.getColumnIndex("WAIST_RANGE")));
            ed.setCIRCALF(cursor.getDouble(cursor.getColumnIndex("CIRCALF")));
            ed.setINFRCALF(cursor.getDouble(cursor.getColumnIndex("INFRCALF")));
            ed.setCILCALF(cursor.getDouble(cursor.getColumnIndex("CILCALF")));
            ed.setINFLCALF(cursor.getDouble(cursor.getColumnIndex("INFLCALF")));
            ed.setFIGURE_STANDARD(cursor.getDouble(cursor.getColumnIndex("FIGURE_STANDARD")));

        }catch (Exception e){
            // Any failure above is printed and dropped here, so the fields after the failing
            // column keep the values ed had on entry.
            e.printStackTrace();

        }
        // Hands back the same ed reference, changed in place.
        return  ed;
    }

    /**
     * IMP 임피던스
     */
    ClsVariableInBodyAppInBodyIMP mappingIMP(ClsVariableInBodyAppInBodyIMP imp, Cursor cursor){
        // Reads the IMP columns into imp and returns imp; after the two leading date-time strings
        // every value is read with getDouble. The same positioning and failure rules as mappingBCA
        // apply.
        try {
            imp.setUID_DATETIMES(cursor.getString(cursor.getColumnIndex("UID_DATETIMES")));
            imp.setDATETIMES(cursor.getString(cursor.getColumnIndex("DATETIMES")));
            imp.setIRA1(cursor.getDouble(cursor.getColumnIndex("IRA1")));
            imp.setILA1(cursor.getDouble(cursor.getColumnIndex("ILA1")));
            imp.setIT1(cursor.getDouble(cursor.getColumnIndex("IT1")));
            imp.setIRL1(cursor.getDouble(cursor.getColumnIndex("IRL1")));
            imp.setILL1(cursor.getDouble(cursor.getColumnIndex("ILL1")));
            imp.setIRA5(cursor.getDouble(cursor.getColumnIndex("IRA5")));
            imp.setILA5(cursor.getDouble(cursor.getColumnIndex("ILA5")));
            imp.setIT5(cursor.getDouble(cursor.getColumnIndex("IT5")));
            imp.setIRL5(cursor.getDouble(cursor.getColumnIndex("IRL5")));
            imp.setILL5(cursor.getDouble(cursor.getColumnIndex("ILL5")));
            imp.setIRA50(cursor.getDouble(cursor.getColumnIndex("IRA50")));
            imp.setILA50(cursor.getDouble(cursor.getColumnIndex("ILA50")));
            imp.setIT50(cursor.getDouble(cursor.getColumnIndex("IT50")));
            imp.setIRL50(cursor.getDouble(cursor.getColumnIndex("IRL50")));
            imp.setILL50(cursor.getDouble(cursor.getColumnIndex("ILL50")));
            imp.setIRA250(cursor.getDouble(cursor.getColumnIndex("IRA250")));
            imp.setILA250(cursor.getDouble(cursor.getColumnIndex("ILA250")));
            imp.setIT250(cursor.getDouble(cursor.getColumnIndex("IT250")));
            imp.setIRL250(cursor.getDouble(cursor.getColumnIndex("IRL250")));
            imp.setILL250(cursor.getDouble(cursor.getColumnIndex("ILL250")));
            imp.setIRA500(cursor.getDouble(cursor.getColumnIndex("IRA500")));
            imp.setILA500(cursor.getDouble(cursor.getColumnIndex("ILA500")));
            imp.setIT500(cursor.getDouble(cursor.getColumnIndex("IT500")));
            imp.setIRL500(cursor.getDouble(cursor.getColumnIndex("IRL500")));
            imp.setILL500(cursor.getDouble(cursor.getColumnIndex("ILL500")));
            imp.setIRA1M(cursor.getDouble(cursor.getColumnIndex("IRA1M")));
            imp.setILA1M(cursor.getDouble(cursor.getColumnIndex("ILA1M")));
            imp.setIT1M(cursor.getDouble(cursor.getColumnIndex("IT1M")));
            imp.setIRL1M(cursor.getDouble(cursor.getColumnIndex("IRL1M")));
            imp.setILL1M(cursor.getDouble(cursor.getColumnIndex("ILL1M")));
            // These lookup strings are lowercase while the setters are written with a capital X;
            // when renaming, follow the column names the query returns, not the setter names.
            imp.setXra5(cursor.getDouble(cursor.getColumnIndex("xra5")));
            imp.setXla5(cursor.getDouble(cursor.getColumnIndex("xla5")));
            imp.setXtr5(cursor.getDouble(cursor.getColumnIndex("xtr5")));
            imp.setXrl5(cursor.getDouble(cursor.getColumnIndex("xrl5")));
            imp.setXll5(cursor.getDouble(cursor.getColumnIndex("xll5")));
            imp.setXra50(cursor.getDouble(cursor.getColumnIndex("xra50")));
            imp.setXla50(cursor.getDouble(cursor.getColumnIndex("xla50")));
            imp.setXtr50(cursor.getDouble(cursor.getColumnIndex("xtr50")));
            imp.setXrl50(cursor.getDouble(cursor.getColumnIndex("xrl50")));
            imp.setXll50(cursor.getDouble(cursor.getColumnIndex("xll50")));
            imp.setXra250(cursor.getDouble(cursor.getColumnIndex("xra250")));
            imp.setXla250(cursor.getDouble(cursor.getColumnIndex("xla250")));
            imp.setXtr250(cursor.getDouble(cursor.getColumnIndex("xtr250")));
            imp.setXrl250(cursor.getDouble(cursor.getColumnIndex("xrl250")));
            imp.setXll250(cursor.getDouble(cursor.getColumnIndex("xll250")));
            imp.setIRA20(cursor.getDouble(cursor.getColumnIndex("IRA20")));
            imp.setILA20(cursor.getDouble(cursor.getColumnIndex("ILA20")));
            imp.setIT20(cursor.getDouble(cursor.getColumnIndex("IT20")));
            imp.setIRL20(cursor.getDouble(cursor.getColumnIndex("IRL20")));
            imp.setILL20(cursor.getDouble(cursor.getColumnIndex("ILL20")));
            imp.setIRA100(cursor.getDouble(cursor.getColumnIndex("IRA100")));
            imp.setILA100(cursor.getDouble(cursor.getColumnIndex("ILA100")));
            imp.setIT100(cursor.getDouble(cursor.getColumnIndex("IT100")));
            imp.setIRL100(cursor.getDouble(cursor.getColumnIndex("IRL100")));
            imp.setILL100(cursor.getDouble(cursor.getColumnIndex("ILL100")));
            imp.setRERA5(cursor.getDouble(cursor.getColumnIndex("RERA5")));
            imp.setRELA5(cursor.getDouble(cursor.getColumnIndex("RELA5")));
            imp.setRET5(cursor.getDouble(cursor.getColumnIndex("RET5")));
            imp.setRERL5(cursor.getDouble(cursor.getColumnIndex("RERL5")));
            imp.setRELL5(cursor.getDouble(cursor.getColumnIndex("RELL5")));
            imp.setRERA50(cursor.getDouble(cursor.getColumnIndex("RERA50")));
            imp.setRELA50(cursor.getDouble(cursor.getColumnIndex("RELA50")));
            imp.setRET50(cursor.getDouble(cursor.getColumnIndex("RET50")));
            imp.setRERL50(cursor.getDouble(cursor.getColumnIndex("RERL50")));
            imp.setRELL50(cursor.getDouble(cursor.getColumnIndex("RELL50")));
            // The RE 250 group is read in the order RA, RL, T, LL, LA instead of the RA, LA, T,
            // RL, LL used for tags 5 and 50; the values still reach the right setters because each
            // one is looked up by name.
            imp.setRERA250(cursor.getDouble(cursor.getColumnIndex("RERA250")));
            imp.setRERL250(cursor.getDouble(cursor.getColumnIndex("RERL250")));
            imp.setRET250(cursor.getDouble(cursor.getColumnIndex("RET250")));
            imp.setRELL250(cursor.getDouble(cursor.getColumnIndex("RELL250")));
            imp.setRELA250(cursor.getDouble(cursor.getColumnIndex("RELA250")));

        }catch (Exception e){
            // Swallows any failure from the reads above after printing it, so imp returns with
            // only the fields before the failing column updated.
            e.printStackTrace();

        }
        // imp is returned as the same object it arrived as, with its fields changed in place.
        return  imp;
    }

    /**
     * LB
     */
    ClsVariableInBodyAppInBodyLB mappingLB(ClsVariableInBodyAppInBodyLB lb, Cursor cursor){
        // Reads the LB columns into lb and returns lb, again with getDouble for everything after
        // the two date-time strings and under the same positioning and failure rules as
        // mappingBCA.
        try {
            lb.setUID_DATETIMES(cursor.getString(cursor.getColumnIndex("UID_DATETIMES")));
            lb.setDATETIMES(cursor.getString(cursor.getColumnIndex("DATETIMES")));
            // Columns here mostly come as one stem per suffix RA, LA, T, RL, LL, often in triples
            // such as LRA, PLRA and PILRA; the F, PF, PBF, PBFI, WW, PINW and Algle stems repeat
            // the same five suffixes, so a new suffix needs a line in each stem that should carry
            // it.
            lb.setLRA(cursor.getDouble(cursor.getColumnIndex("LRA")));
            lb.setPLRA(cursor.getDouble(cursor.getColumnIndex("PLRA")));
            lb.setPILRA(cursor.getDouble(cursor.getColumnIndex("PILRA")));
            lb.setLLA(cursor.getDouble(cursor.getColumnIndex("LLA")));
            lb.setPLLA(cursor.getDouble(cursor.getColumnIndex("PLLA")));
            lb.setPILLA(cursor.getDouble(cursor.getColumnIndex("PILLA")));
            lb.setLT(cursor.getDouble(cursor.getColumnIndex("LT")));
            lb.setPLT(cursor.getDouble(cursor.getColumnIndex("PLT")));
            lb.setPILT(cursor.getDouble(cursor.getColumnIndex("PILT")));
            lb.setLRL(cursor.getDouble(cursor.getColumnIndex("LRL")));
            lb.setPLRL(cursor.getDouble(cursor.getColumnIndex("PLRL")));
            lb.setPILRL(cursor.getDouble(cursor.getColumnIndex("PILRL")));
            lb.setLLL(cursor.getDouble(cursor.getColumnIndex("LLL")));
            lb.setPLLL(cursor.getDouble(cursor.getColumnIndex("PLLL")));
            lb.setPILLL(cursor.getDouble(cursor.getColumnIndex("PILLL")));
            // PWLA, PWLL, the three DIFF columns and VFALEG stand alone, outside the five-suffix
            // pattern around them.
            lb.setPWLA(cursor.getDouble(cursor.getColumnIndex("PWLA")));
            lb.setPWLL(cursor.getDouble(cursor.getColumnIndex("PWLL")));
            lb.setDIFFARM(cursor.getDouble(cursor.getColumnIndex("DIFFARM")));
            lb.setDIFFLEG(cursor.getDouble(cursor.getColumnIndex("DIFFLEG")));
            lb.setDIFFHI(cursor.getDouble(cursor.getColumnIndex("DIFFHI")));
            lb.setVFALEG(cursor.getDouble(cursor.getColumnIndex("VFALEG")));
            lb.setFRA(cursor.getDouble(cursor.getColumnIndex("FRA")));
            lb.setFLA(cursor.getDouble(cursor.getColumnIndex("FLA")));
            lb.setFT(cursor.getDouble(cursor.getColumnIndex("FT")));
            lb.setFRL(cursor.getDouble(cursor.getColumnIndex("FRL")));
            lb.setFLL(cursor.getDouble(cursor.getColumnIndex("FLL")));
            lb.setPFRA(cursor.getDouble(cursor.getColumnIndex("PFRA")));
            lb.setPFLA(cursor.getDouble(cursor.getColumnIndex("PFLA")));
            lb.setPFT(cursor.getDouble(cursor.getColumnIndex("PFT")));
            lb.setPFRL(cursor.getDouble(cursor.getColumnIndex("PFRL")));
            lb.setPFLL(cursor.getDouble(cursor.getColumnIndex("PFLL")));
            lb.setPBFRA(cursor.getDouble(cursor.getColumnIndex("PBFRA")));
            lb.setPBFLA(cursor.getDouble(cursor.getColumnIndex("PBFLA")));
            lb.setPBFT(cursor.getDouble(cursor.getColumnIndex("PBFT")));
            lb.setPBFRL(cursor.getDouble(cursor.getColumnIndex("PBFRL")));
            lb.setPBFLL(cursor.getDouble(cursor.getColumnIndex("PBFLL")));
            lb.setPBFIRA(cursor.getDouble(cursor.getColumnIndex("PBFIRA")));
            lb.setPBFILA(cursor.getDouble(cursor.getColumnIndex("PBFILA")));
            lb.setPBFIT(cursor.getDouble(cursor.getColumnIndex("PBFIT")));
            lb.setPBFIRL(cursor.getDouble(cursor.getColumnIndex("PBFIRL")));
            lb.setPBFILL(cursor.getDouble(cursor.getColumnIndex("PBFILL")));
            lb.setWWRA(cursor.getDouble(cursor.getColumnIndex("WWRA")));
            lb.setWWLA(cursor.getDouble(cursor.getColumnIndex("WWLA")));
            lb.setWWT(cursor.getDouble(cursor.getColumnIndex("WWT")));
            lb.setWWRL(cursor.getDouble(cursor.getColumnIndex("WWRL")));
            lb.setWWLL(cursor.getDouble(cursor.getColumnIndex("WWLL")));
            // IW uses the suffixes RA, TR and RL while IL uses RA, T and RL; the lookup strings
            // must keep these spellings, or getColumnIndex will not find the columns.
            lb.setIWRA(cursor.getDouble(cursor.getColumnIndex("IWRA")));
            lb.setIWTR(cursor.getDouble(cursor.getColumnIndex("IWTR")));
            lb.setIWRL(cursor.getDouble(cursor.getColumnIndex("IWRL")));
            lb.setILRA(cursor.getDouble(cursor.getColumnIndex("ILRA")));
            lb.setILT(cursor.getDouble(cursor.getColumnIndex("ILT")));
            lb.setILRL(cursor.getDouble(cursor.getColumnIndex("ILRL")));
            lb.setPINWRA(cursor.getDouble(cursor.getColumnIndex("PINWRA")));
            lb.setPINWLA(cursor.getDouble(cursor.getColumnIndex("PINWLA")));
            lb.setPINWT(cursor.getDouble(cursor.getColumnIndex("PINWT")));
            lb.setPINWRL(cursor.getDouble(cursor.getColumnIndex("PINWRL")));
            lb.setPINWLL(cursor.getDouble(cursor.getColumnIndex("PINWLL")));
            // The Algle columns repeat the five suffixes for tags 5, 50 and 250, the same three
            // tags that the x and RE groups use in mappingIMP.
            lb.setAlgleRA5(cursor.getDouble(cursor.getColumnIndex("AlgleRA5")));
            lb.setAlgleLA5(cursor.getDouble(cursor.getColumnIndex("AlgleLA5")));
            lb.setAlgleT5(cursor.getDouble(cursor.getColumnIndex("AlgleT5")));
            lb.setAlgleRL5(cursor.getDouble(cursor.getColumnIndex("AlgleRL5")));
            lb.setAlgleLL5(cursor.getDouble(cursor.getColumnIndex("AlgleLL5")));
            lb.setAlgleRA50(cursor.getDouble(cursor.getColumnIndex("AlgleRA50")));
            lb.setAlgleLA50(cursor.getDouble(cursor.getColumnIndex("AlgleLA50")));
            lb.setAlgleT50(cursor.getDouble(cursor.getColumnIndex("AlgleT50")));
            lb.setAlgleRL50(cursor.getDouble(cursor.getColumnIndex("AlgleRL50")));
            lb.setAlgleLL50(cursor.getDouble(cursor.getColumnIndex("AlgleLL50")));
            lb.setAlgleRA250(cursor.getDouble(cursor.getColumnIndex("AlgleRA250")));
            lb.setAlgleLA250(cursor.getDouble(cursor.getColumnIndex("AlgleLA250")));
            lb.setAlgleT250(cursor.getDouble(cursor.getColumnIndex("AlgleT250")));
            lb.setAlgleRL250(cursor.getDouble(cursor.getColumnIndex("AlgleRL250")));
            lb.setAlgleLL250(cursor.getDouble(cursor.getColumnIndex("AlgleLL250")));
            lb.setTBWFFM(cursor.getDouble(cursor.getColumnIndex("TBWFFM")));
            lb.setPINLL(cursor.getDouble(cursor.getColumnIndex("PINLL")));
            lb.setINLL(cursor.getDouble(cursor.getColumnIndex("INLL")));
            lb.setEVAL_LL(cursor.getDouble(cursor.getColumnIndex("EVAL_LL")));
            // Limits exist only for the RA, T and RL variants of the L and WW stems; as in
            // mappingBCA, each bound is copied without being compared to its partner or to the
            // value.
            lb.setLRA_MIN(cursor.getDouble(cursor.getColumnIndex("LRA_MIN")));
            lb.setLRA_MAX(cursor.getDouble(cursor.getColumnIndex("LRA_MAX")));
            lb.setLT_MIN(cursor.getDouble(cursor.getColumnIndex("LT_MIN")));
            lb.setLT_MAX(cursor.getDouble(cursor.getColumnIndex("LT_MAX")));
            lb.setLRL_MIN(cursor.getDouble(cursor.getColumnIndex("LRL_MIN")));
            lb.setLRL_MAX(cursor.getDouble(cursor.getColumnIndex("LRL_MAX")));
            lb.setWWRA_MIN(cursor.getDouble(cursor.getColumnIndex("WWRA_MIN")));
            lb.setWWRA_MAX(cursor.getDouble(cursor.getColumnIndex("WWRA_MAX")));
            lb.setWWT_MIN(cursor.getDouble(cursor.getColumnIndex("WWT_MIN")));
            lb.setWWT_MAX(cursor.getDouble(cursor.getColumnIndex("WWT_MAX")));
            lb.setWWRL_MIN(cursor.getDouble(cursor.getColumnIndex("WWRL_MIN")));
            lb.setWWRL_MAX(cursor.getDouble(cursor.getColumnIndex("WWRL_MAX")));
            lb.setPWSTR(cursor.getDouble(cursor.getColumnIndex("PWSTR")));
            lb.setWWTOT(cursor.getDouble(cursor.getColumnIndex("WWTOT")));
            lb.setWBPA50(cursor.getDouble(cursor.getColumnIndex("WBPA50")));

        }catch (Exception e){
            // Prints and drops any failure, so the LB fields after the failing column keep their
            // earlier values.
            e.printStackTrace();

        }
        // lb comes back as the caller's own object, not a new one.
        return  lb;
    }

    /**
     * MFA
     */
    ClsVariableInBodyAppInBodyMFA mappingMFA(ClsVariableInBodyAppInBodyMFA mfa, Cursor cursor){
        // Reads the MFA columns into mfa and returns mfa; every value after the two date-time
        // strings is read with getDouble, under the same rules as mappingBCA.
        try {
            mfa.setUID_DATETIMES(cursor.getString(cursor.getColumnIndex("UID_DATETIMES")));
            mfa.setDATETIMES(cursor.getString(cursor.getColumnIndex("DATETIMES")));
            mfa.setPWT(cursor.getDouble(cursor.getColumnIndex("PWT")));
            mfa.setWT_MIN(cursor.getDouble(cursor.getColumnIndex("WT_MIN")));
            mfa.setWT_MAX(cursor.getDouble(cursor.getColumnIndex("WT_MAX")));
            mfa.setIWT(cursor.getDouble(cursor.getColumnIndex("IWT")));
            mfa.setSMM(cursor.getDouble(cursor.getColumnIndex("SMM")));
            mfa.setPSMM(cursor.getDouble(cursor.getColumnIndex("PSMM")));
            mfa.setSMM_MIN(cursor.getDouble(cursor.getColumnIndex("SMM_MIN")));
            mfa.setSMM_MAX(cursor.getDouble(cursor.getColumnIndex("SMM_MAX")));
            mfa.setISMM(cursor.getDouble(cursor.getColumnIndex("ISMM")));
            mfa.setPBFM(cursor.getDouble(cursor.getColumnIndex("PBFM")));
            mfa.setPBFM_MIN(cursor.getDouble(cursor.getColumnIndex("PBFM_MIN")));
            mfa.setPBFM_MAX(cursor.getDouble(cursor.getColumnIndex("PBFM_MAX")));
            mfa.setBMI(cursor.getDouble(cursor.getColumnIndex("BMI")));
            mfa.setBMI_MIN(cursor.getDouble(cursor.getColumnIndex("BMI_MIN")));
            mfa.setBMI_MAX(cursor.getDouble(cursor.getColumnIndex("BMI_MAX")));
            mfa.setIBMI(cursor.getDouble(cursor.getColumnIndex("IBMI")));
            mfa.setPBF(cursor.getDouble(cursor.getColumnIndex("PBF")));
            mfa.setPBF_MIN(cursor.getDouble(cursor.getColumnIndex("PBF_MIN")));
            mfa.setPBF_MAX(cursor.getDouble(cursor.getColumnIndex("PBF_MAX")));
            mfa.setIPBF(cursor.getDouble(cursor.getColumnIndex("IPBF")));
            mfa.setWHR(cursor.getDouble(cursor.getColumnIndex("WHR")));
            mfa.setWHR_MIN(cursor.getDouble(cursor.getColumnIndex("WHR_MIN")));
            mfa.setWHR_MAX(cursor.getDouble(cursor.getColumnIndex("WHR_MAX")));
            mfa.setIWHR(cursor.getDouble(cursor.getColumnIndex("IWHR")));
            mfa.setPFAT(cursor.getDouble(cursor.getColumnIndex("PFAT")));
            mfa.setPFATNEW(cursor.getDouble(cursor.getColumnIndex("PFATNEW")));
            mfa.setPMINERAL(cursor.getDouble(cursor.getColumnIndex("PMINERAL")));
            mfa.setPPROTEIN(cursor.getDouble(cursor.getColumnIndex("PPROTEIN")));
            mfa.setPTBW(cursor.getDouble(cursor.getColumnIndex("PTBW")));
            mfa.setPFFM(cursor.getDouble(cursor.getColumnIndex("PFFM")));
            mfa.setISLM(cursor.getDouble(cursor.getColumnIndex("ISLM")));
            mfa.setIFFM(cursor.getDouble(cursor.getColumnIndex("IFFM")));
            mfa.setPICW(cursor.getDouble(cursor.getColumnIndex("PICW")));
            mfa.setPECW(cursor.getDouble(cursor.getColumnIndex("PECW")));
            mfa.setBMI_MAX2(cursor.getDouble(cursor.getColumnIndex("BMI_MAX2")));
            mfa.setIBMI2(cursor.getDouble(cursor.getColumnIndex("IBMI2")));

        }catch (Exception e){
            // Prints and swallows any failure; mfa returns with the fields before the failing
            // column updated and the rest untouched.
            e.printStackTrace();

        }
        return  mfa;
    }

    /**
     * Reads the WC columns into wc and returns the same reference, under the same positioning and
     * failure rules as the other mapping methods. Besides the two date-time strings, text goes
     * through getString for SEX, BcaMent, BalMent, HWMent and ETYPE1 to ETYPE3, ResultChild goes
     * through getInt, and every other column, AGE included, goes through getDouble.
     */
    ClsVariableInBodyAppInBodyWC mappingWC(ClsVariableInBodyAppInBodyWC wc, Cursor cursor){
        try {
            wc.setUID_DATETIMES(cursor.getString(cursor.getColumnIndex("UID_DATETIMES")));
            wc.setDATETIMES(cursor.getString(cursor.getColumnIndex("DATETIMES")));
            wc.setTW(cursor.getDouble(cursor.getColumnIndex("TW")));
            wc.setWC(cursor.getDouble(cursor.getColumnIndex("WC")));
            wc.setFC(cursor.getDouble(cursor.getColumnIndex("FC")));
            wc.setMC(cursor.getDouble(cursor.getColumnIndex("MC")));
            wc.setFS(cursor.getDouble(cursor.getColumnIndex("FS")));
            wc.setVFA(cursor.getDouble(cursor.getColumnIndex("VFA")));
            wc.setHT(cursor.getDouble(cursor.getColumnIndex("HT")));
            wc.setAGE(cursor.getDouble(cursor.getColumnIndex("AGE")));
            wc.setSEX(cursor.getString(cursor.getColumnIndex("SEX")));
            wc.setIHT(cursor.getDouble(cursor.getColumnIndex("IHT")));
            wc.setOBESITY(cursor.getDouble(cursor.getColumnIndex("OBESITY")));
            wc.setBMC(cursor.getDouble(cursor.getColumnIndex("BMC")));
            wc.setBMR(cursor.getDouble(cursor.getColumnIndex("BMR")));
            wc.setBCM(cursor.getDouble(cursor.getColumnIndex("BCM")));
            wc.setIBCM(cursor.getDouble(cursor.getColumnIndex("IBCM")));
            wc.setIBMC(cursor.getDouble(cursor.getColumnIndex("IBMC")));
            wc.setBSD(cursor.getDouble(cursor.getColumnIndex("BSD")));
            wc.setBD(cursor.getDouble(cursor.getColumnIndex("BD")));
            wc.setOD_MIN(cursor.getDouble(cursor.getColumnIndex("OD_MIN")));
            wc.setOD_MAX(cursor.getDouble(cursor.getColumnIndex("OD_MAX")));
            wc.setBCM_MIN(cursor.getDouble(cursor.getColumnIndex("BCM_MIN")));
            wc.setBCM_MAX(cursor.getDouble(cursor.getColumnIndex("BCM_MAX")));
            wc.setBMR_MIN(cursor.getDouble(cursor.getColumnIndex("BMR_MIN")));
            wc.setBMR_MAX(cursor.getDouble(cursor.getColumnIndex("BMR_MAX")));
            wc.setBMC_MIN(cursor.getDouble(cursor.getColumnIndex("BMC_MIN")));
            wc.setBMC_MAX(cursor.getDouble(cursor.getColumnIndex("BMC_MAX")));
            wc.setRBMR(cursor.getDouble(cursor.getColumnIndex("RBMR")));
            wc.setBcaMent(cursor.getString(cursor.getColumnIndex("BcaMent")));
            wc.setBalMent(cursor.getString(cursor.getColumnIndex("BalMent")));
            wc.setHWMent(cursor.getString(cursor.getColumnIndex("HWMent")));
            wc.setODK(cursor.getDouble(cursor.getColumnIndex("ODK")));
            wc.setTOT_SCORE(cursor.getDouble(cursor.getColumnIndex("TOT_SCORE")));
            wc.setDM(cursor.getDouble(cursor.getColumnIndex("DM")));
            wc.setETYPE1(cursor.getString(cursor.getColumnIndex("ETYPE1")));
            wc.setETYPE2(cursor.getString(cursor.getColumnIndex("ETYPE2")));
            wc.setETYPE3(cursor.getString(cursor.getColumnIndex("ETYPE3")));
            wc.setFSRank(cursor.getDouble(cursor.getColumnIndex("FSRank")));
            wc.setVFALevel(cursor.getDouble(cursor.getColumnIndex("VFALevel")));
            wc.setMScore(cursor.getDouble(cursor.getColumnIndex("MScore")));
            wc.setHScore(cursor.getDouble(cursor.getColumnIndex("HScore")));
            wc.setSScore(cursor.getDouble(cursor.getColumnIndex("SScore")));
            // The flag column is looked up in lowercase among mixed-case neighbours; the lookup
            // string has to match the column name the query returns.
            wc.setFlag(cursor.getDouble(cursor.getColumnIndex("flag")));
            // The Prev and New score columns are copied from their own columns; nothing here
            // derives them from MScore, HScore or SScore or compares them.
            wc.setMScorePrev(cursor.getDouble(cursor.getColumnIndex("MScorePrev")));
            wc.setHScorePrev(cursor.getDouble(cursor.getColumnIndex("HScorePrev")));
            wc.setSScorePrev(cursor.getDouble(cursor.getColumnIndex("SScorePrev")));
            wc.setHScoreNew(cursor.getDouble(cursor.getColumnIndex("HScoreNew")));
            wc.setDW(cursor.getDouble(cursor.getColumnIndex("DW")));
            // ResultChild is the last read, so it is set only when every column before it was
            // found and read without error.
            wc.setResultChild(cursor.getInt(cursor.getColumnIndex("ResultChild")));

        }catch (Exception e){
            // As in the other methods, the failure is printed and dropped, and wc keeps its entry
            // values for every field from the failing column on.
            e.printStackTrace();

        }
        // Returns wc itself, filled in place, with no indication of whether the mapping finished.
        return  wc;
    }
}
