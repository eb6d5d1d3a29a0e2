package com.dranonor.agora.bean;

/**
 * Rank entry. The trailing comments describe the server fields.
 */
public class FansRankInfoBean {
    private String avatar;//	string	是	用户头像
    private String club_name;//	string	是	粉丝团名称
    private int familiarity;//	int	是	用户该直播间的亲密度
    private int fans_count;//	int	是	粉丝数量
    private int rank_no;//	int	是	当前排行
    private String short_name;//	string	是	用户档次

    public String getAvatar() {
        return avatar;
    }

    public String getClub_name() {
        return club_name;
    }

    public int getFamiliarity() {
        return familiarity;
    }

    public int getFans_count() {
        return fans_count;
    }

    public int getRank_no() {
        return rank_no;
    }

    public String getShort_name() {
        return short_name;
    }
}
