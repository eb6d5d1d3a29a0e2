/*
 * Serializable, read-only record of one user in a list: rank, uid, avatar, nickname, a text
 * fighting value, coin count, a mute flag and a grade. No method in the class assigns any field,
 * so every getter returns 0 or null unless the fields are set by means other than its methods.
 */
package com.dranonor.agora.bean;

public class LiveRoomUserListInfo implements java.io.Serializable {


    /**
     * rank : 1
     * fighting : 战斗值
     * coin : 45473
     * is_muted : 1
     */

    private int rank;
    private int uid;
    private String avatar;
    private String nickname;
    private String fighting;
    private int coin;
    /**
     * The mute state is an int, not a boolean; the sample above shows 1.
     */
    private int is_muted;
    private String getRoomLiveRankList;
    private int user_grade;

    public String getAvatar() {
        return avatar;
    }

    public int getCoin() {
        return coin;
    }

    public String getFighting() {
        return fighting;
    }

    public String getGetRoomLiveRankList() {
        return getRoomLiveRankList;
    }

    public int getIs_muted() {
        return is_muted;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRank() {
        return rank;
    }

    public int getUid() {
        return uid;
    }

    public int getUser_grade() {
        return user_grade;
    }
}
