/*
 * Action strings for local broadcasts, each equal to its constant's own name.
 */
package com.garleren.base.commonresources;

public class LocalBroadCastAction {

    public static final String LOCAL_BROADCAST_COACH_MATCHING = "LOCAL_BROADCAST_COACH_MATCHING";
    public static final String LOCAL_BROADCAST_CHAT_PUSH = "LOCAL_BROADCAST_CHAT_PUSH";
}
