/*
 * Carries a single integer PK flag value, set at construction and read back through getFlag.
 */
package com.dranonor.agora.event;

public class PKFlagChangeEvent {
    int flag;

    public PKFlagChangeEvent(int flag){
        this.flag=flag;
    }

    public int getFlag() {
        return flag;
    }
}
