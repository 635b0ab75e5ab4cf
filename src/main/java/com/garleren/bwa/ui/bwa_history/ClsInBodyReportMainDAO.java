/*
 * Loads body-composition measurements from the local database into arrays of
 * ClsInBodyReportMainVO. selectInBodyReportMain joins the per-measurement tables on UID_DATETIMES
 * for equipment 'ON2'. It returns either the seven newest rows or all of them, ordered oldest
 * first. selectMainReportMain builds one row per APP_Days entry for a from/to range, left-joining
 * measurements with walking, exercise and food calories, where -1 stands for a missing value. Each
 * select opens its own ClsDatabase from the stored context, maps rows through a private mapping
 * method and closes the database before returning; both return null when the query yields no rows.
 */
package com.garleren.bwa.ui.bwa_history;

import android.content.Context;
import android.database.Cursor;

import com.garleren.base.database.ClsDatabase;

public class ClsInBodyReportMainDAO {
    /**
     * Assigned only when the constructor gets a non-null context; both select methods build their
     * ClsDatabase from it.
     */
    private Context mContext;

    private ClsDatabase clsDatabase;

    public ClsInBodyReportMainDAO(Context context) {
        // A null context returns early and leaves both fields null.
        if( context == null) {
            return;
        }
        mContext = context;

        if( clsDatabase == null ) {
            clsDatabase = new ClsDatabase(context);
        }
    }

    /**
     * LATEST caps the result at the seven newest rows, and any other graph type loads every
     * matching row. Returns null when the cursor is null or empty.
     */
    public ClsInBodyReportMainVO[] selectInBodyReportMain(String userID, BWA_History.GraphType selectGraphType) {
        // A fresh database object replaces the one from the constructor on every call and is
        // closed once all rows are mapped.
        clsDatabase = new ClsDatabase(mContext);

        String qry = "";

        // The two queries differ only in the LIMIT 7 clause. Their columns must match the names
        // mappingInBodyReportMain reads.
        if( selectGraphType == BWA_History.GraphType.LATEST ) {
            qry = "SELECT A.UID_DATETIMES, A.DATETIMES, A.WT, E.PWT, E.SMM, E.PSMM, A.BFM, E.PBF, B.WED, B.WEDRL, B.WEDLL, B.WEDLA, B.WEDRA, D.INLL, E.BMI, F.VFALevel, F.VFA, A.EQUIP, A.IsBandCalibration "
                    + "FROM InBody_BCA A INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES "
                    + "WHERE 1=1 "
                    + "AND A.EQUIP = 'ON2'"
                    + "Order by A.DATETIMES DESC LIMIT 7;";
        }
        else {
            qry = "SELECT A.UID_DATETIMES, A.DATETIMES, A.WT, E.PWT, E.SMM, E.PSMM, A.BFM, E.PBF, B.WED, B.WEDRL, B.WEDLL, B.WEDLA, B.WEDRA, D.INLL, E.BMI, F.VFALevel, F.VFA, A.EQUIP, A.IsBandCalibration "
                    + "FROM InBody_BCA A INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES "
                    + "WHERE 1=1 "
                    + "AND A.EQUIP = 'ON2'"
                    + "Order by A.DATETIMES DESC;";
        }
        Cursor cursor = clsDatabase.recordSelectWithCursor(qry);

        if( cursor == null || cursor.getCount() == 0)
            return null;

        // Positions on the newest row, which becomes the last array element.
        cursor.moveToFirst();

        ClsInBodyReportMainVO[] clsInBodyReportMainVO = new ClsInBodyReportMainVO[cursor.getCount()];

        // Rows come newest first; fill the array from the end so it ends up oldest first
        int i = cursor.getCount() - 1;
        // With three rows, the newest goes to index 2 and the oldest to index 0, so index length-1
        // holds the latest measurement.
        while (i >= 0) {
            clsInBodyReportMainVO[i] = new ClsInBodyReportMainVO();
            // The mapping fills and returns the same object, so the assignment keeps the instance
            // created above.
            clsInBodyReportMainVO[i] = mappingInBodyReportMain(clsInBodyReportMainVO[i], cursor);
            cursor.moveToNext();
            i--;
        }

        clsDatabase.close();

        return clsInBodyReportMainVO;
    }

    /**
     * Copies the current cursor row into the given object by column name, as strings. An exception
     * from any getter is printed and stops the copying at that point, so later fields keep their
     * defaults from ClsInBodyReportMainVO.
     */
    private ClsInBodyReportMainVO mappingInBodyReportMain(ClsInBodyReportMainVO clsInBodyReportMainVO, Cursor cursor) {

        try {

            clsInBodyReportMainVO.setWED(cursor.getString(cursor.getColumnIndex("WED")));
            clsInBodyReportMainVO.setWEDLL(cursor.getString(cursor.getColumnIndex("WEDLL")));
            clsInBodyReportMainVO.setWEDRL(cursor.getString(cursor.getColumnIndex("WEDRL")));
            clsInBodyReportMainVO.setWEDLA(cursor.getString(cursor.getColumnIndex("WEDLA")));
            clsInBodyReportMainVO.setWEDRA(cursor.getString(cursor.getColumnIndex("WEDRA")));
            // setINLL turns a null or empty value into "0". Apart from setVFL below, the other
            // setters here store a null column unchanged.
            clsInBodyReportMainVO.setINLL(cursor.getString(cursor.getColumnIndex("INLL")));
            clsInBodyReportMainVO.setUID_DATETIMES(cursor.getString(cursor.getColumnIndex("UID_DATETIMES")));
            clsInBodyReportMainVO.setDATETIMES(cursor.getString(cursor.getColumnIndex("DATETIMES")));
            clsInBodyReportMainVO.setWT(cursor.getString(cursor.getColumnIndex("WT")));
            clsInBodyReportMainVO.setPWT(cursor.getString(cursor.getColumnIndex("PWT")));
            clsInBodyReportMainVO.setSMM(cursor.getString(cursor.getColumnIndex("SMM")));
            clsInBodyReportMainVO.setPSMM(cursor.getString(cursor.getColumnIndex("PSMM")));
            clsInBodyReportMainVO.setBFM(cursor.getString(cursor.getColumnIndex("BFM")));
            clsInBodyReportMainVO.setPBF(cursor.getString(cursor.getColumnIndex("PBF")));
            clsInBodyReportMainVO.setBMI(cursor.getString(cursor.getColumnIndex("BMI")));
            clsInBodyReportMainVO.setVFL(cursor.getString(cursor.getColumnIndex("VFALevel")));
            clsInBodyReportMainVO.setEquip( cursor.getString(cursor.getColumnIndex("EQUIP")) );

        } catch (Exception e) {
            e.printStackTrace();
        }
        return clsInBodyReportMainVO;
    }

    /**
     * from and to are eight-character strings: the query reads their first six characters as year
     * and month and characters seven and eight as the day, and appends 000000 or 235959 to bound
     * DATETIMES. YearMonth lets a range cross a month boundary. If to ends in day 19, a row for
     * day 10 passes "19" >= "10" and takes to's year-month, while a row for day 25 fails the test
     * and takes from's.
     */
    public ClsInBodyReportMainVO[] selectMainReportMain(String userID, String from, String to) {
        clsDatabase = new ClsDatabase(mContext);

        // APP_Days drives the result, so each of its days yields a row even without data. Subquery
        // E keeps 'ON2' measurements inside the range, grouped by day of month. A sums walk and
        // run calories per year, month and day, and B sums exercise calories per day. C sums food
        // calories only for days with more than two distinct MealTime values. Each ifnull turns a
        // missing value into -1.
        String qry = "select days, ifnull(WalkKcal, -1) as WalkKcal ," +
                " ifnull(ExeKcal, -1) as ExeKcal ," +
                " ifnull(FoodKcal, -1) as FoodKcal," +
                " ifnull(BMR, -1) as BMR," +
                " ifnull(WT, -1) as WT," +
                " ifnull(PWT, -1) as PWT," +
                " ifnull(SMM, -1) as SMM," +
                " ifnull(PSMM, -1) as PSMM," +
                " ifnull(BFM, -1) as BFM , " +
                "ifnull(PBF, -1) as PBF , " +
                "ifnull(INLL, -1) as INLL, " +
                "ifnull(BMI, -1) as BMI , " +
                " ifnull(VFALEVEL, -1) as VFALEVEL, EQUIP, (case when substr('" + to + "' ,7,2) >= days then substr('" + to + "' ,1,6) else substr('" + from + "' ,1,6) end) YearMonth," +
                " ifnull(WED, -1) as WED, " +
                "ifnull(INLL,-1) as INLL," +
                " ifnull(FFM, -1) as FFM," +
                " ifnull(WEDLL, -1) as WEDLL," +
                " ifnull(WEDRL, -1) as WEDRL," +
                " ifnull(WEDLA, -1) as WEDLA," +
                " ifnull(WEDRA, -1) as WEDRA," +
                " EQUIP from [APP_Days] AD " +
                "left outer join " +
                "(select * from (Select substr(m.datetimes, 7,2) Day, m.datetimes, WT, PWT, SMM, PSMM, BMR, BFM, PBF, BMI, VFALevel, WED, INLL, FFM, WEDLL, WEDRL, WEDLA, WEDRA, EQUIP from Main_UserInfo u, inbody_BCA b, inbody_MFA m, inbody_WC w, inbody_ED e, inbody_LB l WHERE 1=1 " +
                "AND b.EQUIP = 'ON2' and  m.UID_DATETIMES=b.UID_DATETIMES and w.UID_DATETIMES=b.UID_DATETIMES and e.UID_DATETIMES=b.UID_DATETIMES and l.UID_DATETIMES=b.UID_DATETIMES and B.DATETIMES >= '" + from + "000000' and B.DATETIMES <= '" + to + "235959' group by day having max(m.Datetimes) " +
                ") D) E on AD.Days = E.Day " +
                "left outer join " +
                "(select day, ifnull(sum(WalkKcal+RunKcal),0) WalkKcal, Year||Month as yearMonth " +
                "from Exercise_ActivityRawData where Year||Month||day >=  '" + from + "' and Year||Month||day <= '" + to + "' group by Year||Month, day) A on AD.Days = A.Day" +
                " left outer join " +
                "(select day, ifnull(sum(Exekcal),0) " +
                "ExeKcal from [Exercise_ExerciseData] where Year||Month||day >= '" + from + "' and Year||Month||day <= '" + to + "' group by day) B on AD.Days = B.Day" +
                " left outer join" +
                "\t(select day, ifnull(sum(FoodKcal),0) " +
                "FoodKcal from [Nutrition_FoodData] where  Year||Month||day >= '" + from + "' and Year||Month||day <= '" + to + "' group by day HAVING count(distinct MealTime) > 2) C on AD.Days = C.Day order by yearMonth, days";

        Cursor cursor = clsDatabase.recordSelectWithCursor(qry);

        // Unlike selectInBodyReportMain, only an empty cursor leads to null here.
        if (cursor.getCount() == 0)
            return null;

        cursor.moveToFirst();
        ClsInBodyReportMainVO[] clsInBodyReportMainVO = new ClsInBodyReportMainVO[cursor.getCount()];
        // Rows are stored in query order, by yearMonth and days, with no reversal.
        for( int i = 0; i < cursor.getCount(); i++ ) {
            clsInBodyReportMainVO[i] = new ClsInBodyReportMainVO();
            clsInBodyReportMainVO[i] = mappingInBodyReportMainMonthly(clsInBodyReportMainVO[i], cursor);
            cursor.moveToNext();
        }
        clsDatabase.close();
        return clsInBodyReportMainVO;
    }

    /**
     * Copies only day, year-month, water, weight, muscle and fat-percentage columns; the calorie
     * columns, BMI and BFM from the query keep their defaults. Days without a measurement carry
     * the -1 from ifnull, so those fields read "-1" rather than "0".
     */
    private ClsInBodyReportMainVO mappingInBodyReportMainMonthly(ClsInBodyReportMainVO clsInBodyReportMainVO, Cursor cursor) {

        try {

            clsInBodyReportMainVO.setDays(cursor.getString(cursor.getColumnIndex("Days")));

            clsInBodyReportMainVO.setYearMonth(cursor.getString(cursor.getColumnIndex("YearMonth")));
            clsInBodyReportMainVO.setWED(cursor.getString(cursor.getColumnIndex("WED")));
            clsInBodyReportMainVO.setWEDLL(cursor.getString(cursor.getColumnIndex("WEDLL")));
            clsInBodyReportMainVO.setWEDRL(cursor.getString(cursor.getColumnIndex("WEDRL")));
            clsInBodyReportMainVO.setWEDLA(cursor.getString(cursor.getColumnIndex("WEDLA")));
            clsInBodyReportMainVO.setWEDRA(cursor.getString(cursor.getColumnIndex("WEDRA")));

            clsInBodyReportMainVO.setWT(cursor.getString(cursor.getColumnIndex("WT")));
            clsInBodyReportMainVO.setPWT(cursor.getString(cursor.getColumnIndex("PWT")));
            clsInBodyReportMainVO.setSMM(cursor.getString(cursor.getColumnIndex("SMM")));
            clsInBodyReportMainVO.setPSMM(cursor.getString(cursor.getColumnIndex("PSMM")));
            clsInBodyReportMainVO.setPBF(cursor.getString(cursor.getColumnIndex("PBF")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return clsInBodyReportMainVO;
    }
}
