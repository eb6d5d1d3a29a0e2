/*
 * Records the outcome of a PK round. The constructor fills the winner id, MVP id, countdown and
 * MVP avatar, while the fighting scores, punish, revenger and both level objects have getters
 * only. Because a constructor is declared, Java adds no no-argument constructor.
 */
package com.dranonor.agora.bean;

public class RoomPKResultBean {
    private int count_down;
    private int fighting;
    private int mvp;
    private String mvp_avatar;
    private int pk_fighting;
    private int punish;
    private String revenger;
    private PKLevelInfoBean rival_pk_level;
    private PKLevelInfoBean self_pk_level;
    private int win_uid;

    /**
     * For new RoomPKResultBean(7, 3, 10, "a"), getWin_uid() gives 7, getMvp() 3 and
     * getCount_down() 10, while getFighting() stays 0 and getRevenger() null.
     */
    public RoomPKResultBean(int winUid, int mvp, int count_down, String mvp_avatar) {
        this.win_uid = winUid;
        this.mvp = mvp;
        this.count_down = count_down;
        this.mvp_avatar = mvp_avatar;
    }

    public int getCount_down() {
        return this.count_down;
    }

    public int getFighting() {
        return this.fighting;
    }

    public int getMvp() {
        return this.mvp;
    }

    public String getMvp_avatar() {
        return this.mvp_avatar;
    }

    public int getPk_fighting() {
        return this.pk_fighting;
    }

    public int getPunish() {
        return this.punish;
    }

    public String getRevenger() {
        return this.revenger;
    }

    public PKLevelInfoBean getRival_pk_level() {
        return this.rival_pk_level;
    }

    public PKLevelInfoBean getSelf_pk_level() {
        return this.self_pk_level;
    }

    public int getWin_uid() {
        return this.win_uid;
    }
}
