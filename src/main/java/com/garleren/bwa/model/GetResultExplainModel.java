package com.garleren.bwa.model;

import com.garleren.bwa.ui.bwa_result.InBodyResultExplainVO;

/** Reply of Http.inbody.getResultsExplain_BWA: explanation texts and sheet versions. */
public class GetResultExplainModel {
    public boolean IsSuccess;
    /**
     * The texts and the sheet versions come together in one object.
     */
    public InBodyResultExplainVO Data;
}
