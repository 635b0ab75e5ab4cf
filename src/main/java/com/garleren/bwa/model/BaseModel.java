package com.garleren.bwa.model;

/** Server reply that carries only the success flag (Http.main.updateUserInfoData). */
public class BaseModel {
    /**
     * Only the flag is kept from this reply.
     */
    public boolean IsSuccess;
}
