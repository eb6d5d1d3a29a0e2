/*
 * Read-only holder for a countdown, a pkId and a stage number, all ints that a plain new instance
 * reports as 0.
 */
package com.dranonor.agora.bean;

public class RoomFixTimeBean {
    private int count_down;
    private int pkId;
    private int stage;

    public int getCount_down() {
        return this.count_down;
    }

    public int getPkId() {
        return this.pkId;
    }

    public int getStage() {
        return this.stage;
    }
}
