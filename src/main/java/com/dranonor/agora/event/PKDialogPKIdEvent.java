/*
 * Carries a single PK id, set at construction and read through getPkId.
 */
package com.dranonor.agora.event;

public class PKDialogPKIdEvent {
    int pkId;

    public PKDialogPKIdEvent(int pkId){
        this.pkId=pkId;
    }

    public int getPkId() {
        return pkId;
    }
}
