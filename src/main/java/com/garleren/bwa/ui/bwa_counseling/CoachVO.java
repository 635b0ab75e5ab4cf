package com.garleren.bwa.ui.bwa_counseling;

import java.io.Serializable;

/**
 * One coach of the user, as Http.coach.getCoachList returns it: the chat room with the coach, the
 * coach's ID, name and phone, the user's UID and whether the coach's chat pushes are on ("true").
 */
public class CoachVO implements Serializable {
    /**
     * Matched against a push's RoomID to open that coach's chat directly.
     */
    private String RoomID;
    private String ManagerID;
    private String ManagerName;
    private String ManagerTelHP;
    private String UID;
    /**
     * A string, not a boolean: "true" means the coach's chat pushes are on.
     */
    private String IsPushOnCoach;

    public String getRoomID() {
        return RoomID;
    }

    public String getManagerID() {
        return ManagerID;
    }

    public String getManagerName() {
        return ManagerName;
    }

    public String getManagerTelHP() {
        return ManagerTelHP;
    }

    public String getUID() {
        return UID;
    }

    public String getIsPushOnCoach() {
        return IsPushOnCoach;
    }
}
