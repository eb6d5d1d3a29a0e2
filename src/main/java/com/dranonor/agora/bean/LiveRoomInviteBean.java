/*
 * Carries a single pkId that has a getter but no setter.
 */
package com.dranonor.agora.bean;

public class LiveRoomInviteBean {

    private int pkId;

    public int getPkId() {
        return pkId;
    }


}
