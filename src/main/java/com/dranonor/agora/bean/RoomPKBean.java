/*
 * Holds one snapshot of a PK between two sides. Most per-side values come in pairs: an unprefixed
 * field (avatar, nickname, fighting, donor, roomid, uid) and a pk_-prefixed counterpart, and
 * self_pk_level and rival_pk_level pair the level data the same way. Shared values such as pkId,
 * stage, count_down, duration, win_uid and mvp sit alongside them. Apart from setSelf_pk_level,
 * every method is a getter, so nothing in the class fills the other fields.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class RoomPKBean implements java.io.Serializable {
    private String avatar;
    /**
     * An int counter, with baoji_msg holding its text separately; neither is checked against the
     * other.
     */
    private int baoji;
    private String baoji_msg;
    private String buff;
    private int count_down;
    /**
     * Pairs with pk_donor; both use LiveRoomUserListInfo elements and may be null.
     */
    private List<LiveRoomUserListInfo> donor;
    private int duration;
    private int fighting;
    private int mvp;
    private String mvp_avatar;
    private String nickname;
    private int pkId;
    private String pk_avatar;
    private List<LiveRoomUserListInfo> pk_donor;
    private int pk_fighting;
    private int pk_mask;
    private String pk_nickname;
    private int pk_roomid;
    private int pk_type;
    private int pk_uid;
    private int response;
    private PKLevelInfoBean rival_pk_level;
    private int roomid;
    private PKLevelInfoBean self_pk_level;
    private int stage;
    private int uid;
    /**
     * A bare int with no link to uid or pk_uid enforced here; a new instance holds 0.
     */
    private int win_uid;

    public String getAvatar() {
        return this.avatar;
    }

    public int getBaoji() {
        return this.baoji;
    }

    public String getBaoji_msg() {
        return this.baoji_msg;
    }

    public String getBuff() {
        return this.buff;
    }

    public int getCount_down() {
        return this.count_down;
    }

    public List<LiveRoomUserListInfo> getDonor() {
        return this.donor;
    }

    public int getDuration() {
        return this.duration;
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

    public String getNickname() {
        return this.nickname;
    }

    public int getPkId() {
        return this.pkId;
    }

    public String getPk_avatar() {
        return this.pk_avatar;
    }

    public List<LiveRoomUserListInfo> getPk_donor() {
        return this.pk_donor;
    }

    public int getPk_fighting() {
        return this.pk_fighting;
    }

    public int getPk_mask() {
        return this.pk_mask;
    }

    public String getPk_nickname() {
        return this.pk_nickname;
    }

    public int getPk_roomid() {
        return this.pk_roomid;
    }

    public int getPk_type() {
        return this.pk_type;
    }

    public int getPk_uid() {
        return this.pk_uid;
    }

    public int getResponse() {
        return this.response;
    }

    public PKLevelInfoBean getRival_pk_level() {
        return this.rival_pk_level;
    }

    public int getRoomid() {
        return this.roomid;
    }

    public PKLevelInfoBean getSelf_pk_level() {
        return this.self_pk_level;
    }

    public int getStage() {
        return this.stage;
    }

    public int getUid() {
        return this.uid;
    }

    public int getWin_uid() {
        return this.win_uid;
    }

    /**
     * The only setter: it replaces the self-side level object after construction and leaves
     * rival_pk_level as it was.
     */
    public void setSelf_pk_level(PKLevelInfoBean self_pk_level) {
        this.self_pk_level = self_pk_level;
    }
}
