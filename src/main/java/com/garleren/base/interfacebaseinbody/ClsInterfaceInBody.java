package com.garleren.base.interfacebaseinbody;

import android.content.Context;
import android.database.Cursor;

import com.garleren.base.database.ClsDatabase;

/**
 * Reads the newest InBody result by joining the six InBody tables on UID_DATETIMES.
 */
public class ClsInterfaceInBody {

    private ClsDatabase clsDatabase;
    private Context mContext;

    /**
     * With a null context no database is built and mContext stays null, so selectAllData then
     * builds its ClsDatabase from a null context.
     */
    public ClsInterfaceInBody(Context context) {
        if(context == null) return;

        mContext = context;
        clsDatabase = new ClsDatabase(context);

    }

    /**
     * Returns the newest joined row; on no match it returns an empty InBody, never null. sTool
     * must not be null, since isEmpty is called on it when sCID is 82 or 86.
     */
    public InBody selectAllData(String sUID, String sCID, String sTool) {

        if(clsDatabase == null) clsDatabase = new ClsDatabase(mContext);

        InBody clsVariableInBodyAppInBody = new InBody();

        StringBuilder sbSQL = new StringBuilder();

        sbSQL.append("Select * From InBody_BCA A ");
        // Inner joins mean a row appears only if all six tables hold an entry for its
        // UID_DATETIMES.
        sbSQL.append("INNER JOIN InBody_ED B ON A.UID_DATETIMES = B.UID_DATETIMES ");
        sbSQL.append("INNER JOIN InBody_IMP C ON A.UID_DATETIMES = C.UID_DATETIMES ");
        sbSQL.append("INNER JOIN InBody_LB D ON A.UID_DATETIMES = D.UID_DATETIMES ");
        sbSQL.append("INNER JOIN InBody_MFA E ON A.UID_DATETIMES = E.UID_DATETIMES ");
        sbSQL.append("INNER JOIN InBody_WC F ON A.UID_DATETIMES = F.UID_DATETIMES ");

        // Quotes are doubled so the UID stays a single SQL literal
        String sSafeUID = sUID == null ? null : sUID.replace("'", "''");

        // Only for CID 82 or 86 with an empty sTool is the result limited to this AppUID;
        // otherwise the newest row of any user is chosen.
        if(("82".equals(sCID) || "86".equals(sCID)) && sTool.isEmpty()) sbSQL.append("WHERE A.AppUID = '" + sSafeUID + "' ");
        else sbSQL.append("WHERE 1=1 ");

        // Descending order with LIMIT 1 gives at most one row, the newest by DATETIMES.
        sbSQL.append("ORDER BY A.DATETIMES DESC ");
        sbSQL.append("LIMIT 1");
        sbSQL.append(";");

        Cursor cursor = clsDatabase.recordSelectWithCursor(sbSQL.toString());

        if(cursor == null || cursor.getCount() == 0) {
            if(cursor != null) cursor.close();
            return new InBody();
        } else {
            // The cursor holds at most one row, so the last row is also the first.
            cursor.moveToLast();

            // Every mapper reads the same joined row; since all tables share UID_DATETIMES and
            // DATETIMES column names, those values come from one of the duplicate columns.
            clsVariableInBodyAppInBody.setClsVariableInBodyAppInBodyBCA(clsVariableInBodyAppInBody.mappingBCA(clsVariableInBodyAppInBody.getClsVariableInBodyAppInBodyBCA(), cursor));
            clsVariableInBodyAppInBody.setClsVariableInBodyAppInBodyED(clsVariableInBodyAppInBody.mappingED(clsVariableInBodyAppInBody.getClsVariableInBodyAppInBodyED(), cursor));
            clsVariableInBodyAppInBody.setClsVariableInBodyAppInBodyIMP(clsVariableInBodyAppInBody.mappingIMP(clsVariableInBodyAppInBody.getClsVariableInBodyAppInBodyIMP(), cursor));
            clsVariableInBodyAppInBody.setClsVariableInBodyAppInBodyLB(clsVariableInBodyAppInBody.mappingLB(clsVariableInBodyAppInBody.getClsVariableInBodyAppInBodyLB(), cursor));
            clsVariableInBodyAppInBody.setClsVariableInBodyAppInBodyMFA(clsVariableInBodyAppInBody.mappingMFA(clsVariableInBodyAppInBody.getClsVariableInBodyAppInBodyMFA(), cursor));
            clsVariableInBodyAppInBody.setClsVariableInBodyAppInBodyWC(clsVariableInBodyAppInBody.mappingWC(clsVariableInBodyAppInBody.getClsVariableInBodyAppInBodyWC(), cursor));
            cursor.close();

            // The database is closed only on the found path; the empty path returns without
            // closing it.
            clsDatabase.close();
        }
        return clsVariableInBodyAppInBody;
    }

}
