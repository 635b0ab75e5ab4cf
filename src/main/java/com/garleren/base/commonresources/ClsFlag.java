package com.garleren.base.commonresources;

/**
 * 상태, 타입, 코드 등의 메타데이터 값들에 대한 클래스
 */
public class ClsFlag {

    /**
     * LATEST versus TOTAL selects which set of data a graph shows. Code that switches on this must
     * handle both values.
     */
    public enum GraphType {
        LATEST,
        TOTAL
    }
}
