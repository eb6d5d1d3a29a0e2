/*
 * Carries a PK dialog close status together with the uid of the user who sent the PK; the
 * constructor sets both values and getters read them.
 */
package com.dranonor.agora.event;

public class PKDialogCloseEvent {
    int status;

    int sendPkUid;

    public PKDialogCloseEvent(int status,int sendPkUid){
        this.status=status;
        this.sendPkUid=sendPkUid;
    }

    public int getSendPkUid() {
        return sendPkUid;
    }

    public int getStatus() {
        return status;
    }
}
