/*
 * Wraps one room id, stored in RecordId and read through getRecordId.
 */
package com.dranonor.agora.bean;

public class GoToLiveRoomBean {

    private String RecordId;

    public GoToLiveRoomBean( String roomId ) {
        RecordId = roomId;
    }

    public String getRecordId() {
        return RecordId;
    }
}
