/*
 * Reads InBody measurement data from the local database through ClsDatabase cursors.
 * selectBWA_InBodyData joins five InBody tables on UID_DATETIMES and maps one row into an
 * InBodyVO: either the newest measurement, or the one whose DATETIMES matches the argument.
 * selectInBodyDatetimes lists DATETIMES values for one AppUID in ascending order. Both methods
 * close each cursor they obtain before returning. Both also need the database that the constructor
 * creates.
 */
package com.garleren.bwa.ui.bwa_main;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.garleren.base.database.ClsDatabase;

import java.util.ArrayList;

public class ClsBWA_DAO {

    /**
     * This is set only when the constructor gets a non-null context, and the select methods use it
     * without a null check. They therefore need an instance built with a context.
     */
    private ClsDatabase mClsDatabase;

    public ClsBWA_DAO(Context _context) {
        if (_context == null) {
            return;
        }
        if(mClsDatabase == null) {
            mClsDatabase = new ClsDatabase(_context);
        }
    }

    /**
     * Returns null when the query yields no cursor or no row. Otherwise it returns an InBodyVO
     * whose fields are all read with getString from the first row.
     */
    public InBodyVO selectBWA_InBodyData(String _UID_DATETIMES)
    {
        StringBuffer sql = new StringBuffer();
        String whereQuery = "";

        // InBody 목록선택 - 최근 측정 결과
        if (TextUtils.isEmpty(_UID_DATETIMES)) {
            sql = new StringBuffer(
                    "SELECT " +
                            "A.UID_DATETIMES, A.DATETIMES, A.WT, E.PWT, E.SMM, E.PSMM, A.BFM, E.PBFM, E.PFATNEW, E.PBF, B.WED, " +
                            "D.INLL, D.PINLL, E.BMI, F.VFALevel, F.VFA, A.EQUIP, A.ReadGraph, F.Age, F.Sex, F.ETYPE3, A.OLD_PROGRAM, " +
                            "D.LRA, D.LLA, D.LT, D.LRL, D.LLL, D.FRA, D.FLA, D.FT, D.FRL, D.FLL, D.PLRL, D.PLLL, " +
                            "E.IPBF, E.PBF_MIN, E.PBF_MAX, F.BMR, B.WEDRA, B.WEDLA, B.WEDT, B.WEDLL, B.WEDRL, A.CustomerName, A.CustomerID, F.HT " +
                            "FROM InBody_BCA A " +
                            "INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES " +
                            "INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES " +
                            "INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES " +
                            "INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES ");


            // TextUtils.isEmpty treats null and "" alike, so either one takes this branch. The
            // join is sorted newest first and cut to one row with no customer filter, so the
            // result is the latest measurement in the tables.
            whereQuery = sql.append("ORDER BY A.DATETIMES DESC LIMIT 1;").toString();
        } else {
            // 검사일시가 넘어오면 해당 검사를  byUid
            sql = new StringBuffer(
                    "SELECT " +
                            "A.UID_DATETIMES, A.DATETIMES, A.WT, E.PWT, E.SMM, E.PSMM, A.BFM, E.PBFM, E.PFATNEW, E.PBF, B.WED, " +
                            "D.INLL, D.PINLL, E.BMI, F.VFALevel, F.VFA, A.EQUIP, A.ReadGraph, F.Age, F.Sex, F.ETYPE3, A.OLD_PROGRAM, " +
                            "D.LRA, D.LLA, D.LT, D.LRL, D.LLL, D.FRA, D.FLA, D.FT, D.FRL, D.FLL, D.PLRL, D.PLLL, " +
                            "E.IPBF, E.PBF_MIN, E.PBF_MAX, F.BMR, B.WEDRA, B.WEDLA, B.WEDT, B.WEDLL, B.WEDRL, A.CustomerName, A.CustomerID, F.HT " +
                            "FROM InBody_BCA A " +
                            "INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES " +
                            "INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES " +
                            "INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES " +
                            "INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES " +
                            "AND A.DATETIMES = '" + _UID_DATETIMES.replace("'", "''") + "' " +
                            "ORDER BY A.DATETIMES DESC LIMIT 1;");
            // The argument is compared with A.DATETIMES, not UID_DATETIMES, inside the last INNER
            // JOIN's ON clause. For an inner join this filters rows the same way a WHERE clause
            // would. Single quotes are doubled first, so a value a'b is sent as 'a''b'. If several
            // rows share the timestamp, LIMIT 1 keeps only one of them.
            whereQuery = sql.toString();
        }

        // Both branches leave the complete statement in whereQuery, despite its name, and it is
        // passed whole to recordSelectWithCursor.
        Cursor cursor = mClsDatabase.recordSelectWithCursor(whereQuery);

        // The cursor is closed on both this path and the read path.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }

        InBodyVO mInBodyVO = new InBodyVO();

        // getCount was already checked, so moveToFirst positions on the single row. Fields are
        // read by column name, with several renames along the way: INLL goes to EVAL_LL, VFALevel
        // to VFL, EQUIP to Equip and SEX to Gender.
        if (cursor.moveToFirst())
        {
            mInBodyVO.UID_DATETIMES = cursor.getString(cursor.getColumnIndex("UID_DATETIMES"));
            mInBodyVO.DATETIMES = cursor.getString(cursor.getColumnIndex("DATETIMES")); // 측정 일시
            mInBodyVO.WT = cursor.getString(cursor.getColumnIndex("WT")); // 체중
            mInBodyVO.PWT = cursor.getString(cursor.getColumnIndex("PWT")); // 표준 체중
            mInBodyVO.SMM = cursor.getString(cursor.getColumnIndex("SMM")); // 골격근량
            mInBodyVO.PSMM = cursor.getString(cursor.getColumnIndex("PSMM")); // 표준 골격근량
            mInBodyVO.BFM = cursor.getString(cursor.getColumnIndex("BFM"));
            mInBodyVO.PBFM = cursor.getString(cursor.getColumnIndex("PBFM"));
            mInBodyVO.PFATNEW = cursor.getString(cursor.getColumnIndex("PFATNEW"));
            mInBodyVO.PBF = cursor.getString(cursor.getColumnIndex("PBF"));
            mInBodyVO.WED = cursor.getString(cursor.getColumnIndex("WED"));
            mInBodyVO.EVAL_LL = cursor.getString(cursor.getColumnIndex("INLL"));
            mInBodyVO.PINLL = cursor.getString(cursor.getColumnIndex("PINLL"));
            mInBodyVO.VFL = cursor.getString(cursor.getColumnIndex("VFALevel"));
            mInBodyVO.VFA = cursor.getString(cursor.getColumnIndex("VFA"));
            mInBodyVO.BMI = cursor.getString(cursor.getColumnIndex("BMI"));
            mInBodyVO.Equip = cursor.getString(cursor.getColumnIndex("EQUIP"));
            mInBodyVO.ReadGraph = cursor.getString(cursor.getColumnIndex("ReadGraph"));
            mInBodyVO.Age = cursor.getString(cursor.getColumnIndex("AGE"));
            mInBodyVO.Gender = cursor.getString(cursor.getColumnIndex("SEX"));
            mInBodyVO.ETYPE3 = cursor.getString(cursor.getColumnIndex("ETYPE3"));
            mInBodyVO.LRA = cursor.getString(cursor.getColumnIndex("LRA"));
            mInBodyVO.LLA = cursor.getString(cursor.getColumnIndex("LLA"));
            mInBodyVO.LT = cursor.getString(cursor.getColumnIndex("LT"));
            mInBodyVO.LRL = cursor.getString(cursor.getColumnIndex("LRL"));
            mInBodyVO.LLL = cursor.getString(cursor.getColumnIndex("LLL"));
            mInBodyVO.FRA = cursor.getString(cursor.getColumnIndex("FRA"));
            mInBodyVO.FLA = cursor.getString(cursor.getColumnIndex("FLA"));
            mInBodyVO.FT = cursor.getString(cursor.getColumnIndex("FT"));
            mInBodyVO.FRL = cursor.getString(cursor.getColumnIndex("FRL"));
            mInBodyVO.FLL = cursor.getString(cursor.getColumnIndex("FLL"));
            mInBodyVO.PLRL = cursor.getString(cursor.getColumnIndex("PLRL"));
            mInBodyVO.PLLL = cursor.getString(cursor.getColumnIndex("PLLL"));
            mInBodyVO.WEDRA = cursor.getString(cursor.getColumnIndex("WEDRA"));
            mInBodyVO.WEDLA = cursor.getString(cursor.getColumnIndex("WEDLA"));
            mInBodyVO.WEDT = cursor.getString(cursor.getColumnIndex("WEDT"));
            mInBodyVO.WEDLL = cursor.getString(cursor.getColumnIndex("WEDLL"));
            mInBodyVO.WEDRL = cursor.getString(cursor.getColumnIndex("WEDRL"));
            mInBodyVO.CustomerName = cursor.getString(cursor.getColumnIndex("CustomerName"));
            mInBodyVO.CustomerID = cursor.getString(cursor.getColumnIndex("CustomerID"));
            mInBodyVO.HT = cursor.getString(cursor.getColumnIndex("HT")); // 신장
            mInBodyVO.IPBF = cursor.getString(cursor.getColumnIndex("IPBF")); // 적정체중율 상태에 따라 체지방 적용률
            mInBodyVO.PBF_MIN = cursor.getString(cursor.getColumnIndex("PBF_MIN")); // 체지방 적용률 Min
            mInBodyVO.PBF_MAX = cursor.getString(cursor.getColumnIndex("PBF_MAX")); // 체지방 적용률 Max
            mInBodyVO.BMR = cursor.getString(cursor.getColumnIndex("BMR")); // 기초 대사량
            mInBodyVO.OLD_PROGRAM = cursor.getString(cursor.getColumnIndex("OLD_PROGRAM")); // 과거 프로그램
        }
        cursor.close();
        return mInBodyVO;
    }

    /**
     * Returns an empty list, never null, when nothing matches. A null uid is turned into the text
     * "null" by String.valueOf and matched literally.
     */
    public ArrayList<String> selectInBodyDatetimes(String uid)
    {
        ArrayList<String> datetimes = new ArrayList<String>();

        // Doubling single quotes keeps the value inside the SQL string literal, so an id of x'y
        // becomes 'x''y'.
        String whereQuery = "WHERE AppUID = '" + String.valueOf(uid).replace("'", "''") + "'";
        // Order BY with no direction sorts ascending, so the oldest measurement comes first.
        String query = "SELECT DATETIMES FROM InBody_BCA " + whereQuery + " Order BY DATETIMES";

        Cursor cursor = mClsDatabase.recordSelectWithCursor(query);

        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            return datetimes;
        }

        if (cursor.moveToFirst())
        {
            do
            {
                // Index 0 is DATETIMES, the only selected column. The do-while reads the row that
                // moveToFirst positioned on before it advances.
                datetimes.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        cursor.close();
        return datetimes;
    }
}
