/*
 * Fixes an int type and a needRefresh flag at construction; both are private and can only be read
 * through the getters.
 */
package com.pelvora.usermanager.event;

public class JoinLoveFansTeamEvent {
    private int type;
    private boolean needRefresh;

    public JoinLoveFansTeamEvent(int type, boolean needRefresh) {
        this.type = type;
        this.needRefresh = needRefresh;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }
}
