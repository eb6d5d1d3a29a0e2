/*
 * Describes one live room as shown in lists and on entry: record and room ids, anchor details, the
 * viewer's follow, mute and kick state, PK state and levels for both sides, activity and lottery
 * data, and a nested list of further rooms of the same type. equals and hashCode use only
 * record_id, so HashSet, HashMap and List.contains treat two beans with the same record id as one,
 * even when other fields differ. The class is Serializable, and so are its inner FansDataEntity
 * and Float_iconEntity classes and the HeadImageBean entries in head_list. Many fields have
 * getters only and are filled by direct field writes.
 */
package com.dranonor.agora.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class LiveItemBean implements Serializable {


    /**
     * record_id : 3023
     * room_id : 242077
     * follow_status : 0
     * live_status : 0
     * live_cover :
     * anchor_id :
     * anchor_nickname :
     * anchor_fans :
     * anchor_avatar :
     * fans_data : {"name":"","guardian_name":"","anchor_id":0,"guardian_icon":"","user_guardian":"","fans_icon":""}
     * float_icon : [{"icon":"","url":"","scale":""}]
     * online_num :
     * avatar :
     * nickname :
     */

    private String record_id;
    /**
     * Not part of equality; two beans with the same record_id but different room_id are still
     * equal.
     */
    private String room_id;
    private int follow_status;
    private int live_status;
    private String live_cover;
    private String anchor_id;
    private String anchor_nickname;
    private String anchor_fans;
    private String anchor_avatar;

    /**
     * Kept as a String, unlike the int online_num in LeaveRecommendAnchorBean, so arithmetic on it
     * needs parsing first.
     */
    private String online_num;
    private String avatar;
    private String nickname;
    private TopBean top1;
    private LiveSweetBean sweet;//蜜桃活动数据

    /**
     * HeadImageBean compares by uid only, so contains or remove on this list matches any entry
     * with the same uid.
     */
    private List<HeadImageBean> head_list;//头像列表
    private FansDataEntity fans_data;
    private List<Float_iconEntity> float_icon;
    /**
     * 0 when unset, which by the listed codes means not muted.
     */
    private int is_mute;//是否禁言(0否1是)
    /**
     * Held as text in the format shown, so comparing it to the current time needs parsing first.
     */
    private String mute_expire_time;//禁言过期时间(例：2020-05-01 12:13:49)
    /**
     * Likewise 0 when unset, meaning not kicked.
     */
    private int is_black;//是否被踢出(1是，踢出，0不是，踢出)
    private int pk_flag;//1.开启pk2关闭
    /**
     * Has a setter, while rival_pk_level_info below can only be filled by direct field writes.
     */
    private PKLevelInfoBean pk_level_info;
    private PKLevelInfoBean rival_pk_level_info;

    private RoomPKBean pk;//正在pk的数据

    /**
     * Entries are LiveItemBean too, so each can carry its own recommend list; equals and hashCode
     * ignore this list, so comparing beans never walks the nesting.
     */
    private List<LiveItemBean> recommend;

    private String url;//链接
    private String week_balance;//周收益
    private int is_rampage;//1 表示开启， 非1表示关闭
    private int pk_enable;
    private int count_down;
    /**
     * 0 when unset, which is the initial state.
     */
    private int pk_rank_status;//pk 状态 0 是初始状态 1 是男女对打 2霸屏 3 PK 4 沉默状态 5 双方没有打赏时 直接沉默
    private int pk_help_times;                  //帮助次数  0个人  1帮助自己   2帮助对方

    private int mvp;//MVP免死 2:表示有卡免死  1:没啥作用   0: 表示没有卡

    private int win_uid;//是否跑团胜利 1：男队赢了  2：女队赢了


    private LiveLotteryBean draw_data;         //抽奖数据

    public int getWin_uid() {
        return win_uid;
    }

    public int getCount_down() {
        return count_down;
    }

    public int getIs_rampage() {
        return is_rampage;
    }

    public RoomPKBean getPk() {
        return pk;
    }

    public String getWeek_balance() {
        return week_balance;
    }

    public int getPk_enable() {
        return pk_enable;
    }

    public String getUrl() {
        return url;
    }

    public int getMvp() {
        return mvp;
    }

    public int getPk_rank_status() {
        return pk_rank_status;
    }

    public List<LiveItemBean> getRecommend() {
        return recommend;
    }

    public int getIs_black() {
        return is_black;
    }
    public int getPk_help_times() {
        return pk_help_times;
    }
    public int getPk_flag() {
        return pk_flag;
    }

    public PKLevelInfoBean getPk_level_info() {
        return pk_level_info;
    }

    public PKLevelInfoBean getRival_pk_level_info() {
        return rival_pk_level_info;
    }

    public int getIs_mute() {
        return is_mute;
    }

    public String getMute_expire_time() {
        return mute_expire_time;
    }

    public List<HeadImageBean> getHead_list() {
        return head_list;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public LiveSweetBean getSweet() {
        return sweet;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public int getLive_status() {
        return live_status;
    }

    public String getLive_cover() {
        return live_cover;
    }

    public String getAnchor_id() {
        return anchor_id;
    }

    public String getAnchor_nickname() {
        return anchor_nickname;
    }

    public String getAnchor_fans() {
        return anchor_fans;
    }

    public String getAnchor_avatar() {
        return anchor_avatar;
    }

    public FansDataEntity getFans_data() {
        return fans_data;
    }

    public List<Float_iconEntity> getFloat_icon() {
        return float_icon;
    }

    public String getOnline_num() {
        return online_num;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public TopBean getTop1() {
        return top1;
    }



    /**
     * record_id drives equals and hashCode, so changing it while the bean is in a HashSet or is a
     * HashMap key leaves it in the wrong bucket, and later lookups miss it.
     */
    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public void setAnchor_nickname(String anchor_nickname) {
        this.anchor_nickname = anchor_nickname;
    }

    public void setAnchor_fans(String anchor_fans) {
        this.anchor_fans = anchor_fans;
    }

    public void setAnchor_avatar(String anchor_avatar) {
        this.anchor_avatar = anchor_avatar;
    }

    public void setSweet(LiveSweetBean sweet) {
        this.sweet = sweet;
    }

    /**
     * FansDataEntity is a non-static inner class, so an instance passed here may belong to a
     * different LiveItemBean than this one.
     */
    public void setFans_data(FansDataEntity fans_data) {
        this.fans_data = fans_data;
    }

    public void setTop1(TopBean top1) {
        this.top1 = top1;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
    }

    public void setIs_mute(int is_mute) {
        this.is_mute = is_mute;
    }

    public void setPk_flag(int pk_flag) {
        this.pk_flag = pk_flag;
    }

    public void setFloat_icon(List<Float_iconEntity> float_icon) {
        this.float_icon = float_icon;
    }

    public void setPk_level_info(PKLevelInfoBean pk_level_info) {
        this.pk_level_info = pk_level_info;
    }

    public void setFollow_status(int follow_status) {
        this.follow_status = follow_status;
    }

    public LiveLotteryBean getDraw_data() {
        return draw_data;
    }
    /**
     * A non-static inner class, so instances hold a reference to their enclosing LiveItemBean.
     * That enclosing bean is Serializable, and so is this class, so a LiveItemBean with
     * fans_data set can be serialized.
     */
    public class FansDataEntity implements Serializable {
        /**
         * name :
         * guardian_name :
         * anchor_id : 0
         * guardian_icon :
         * user_guardian :
         * fans_icon :
         */

        private String name;
        private String guardian_name;
        /**
         * An int here although the outer anchor_id is a String, so matching them needs a
         * conversion.
         */
        private int anchor_id;
        private String guardian_icon;
        /**
         * A String, unlike the int user_guardian in GiftAnimationParamBean.
         */
        private String user_guardian;
        private String fans_icon;

        public String getName() {
            return name;
        }

        public String getGuardian_name() {
            return guardian_name;
        }

        public int getAnchor_id() {
            return anchor_id;
        }

        public String getGuardian_icon() {
            return guardian_icon;
        }

        public String getUser_guardian() {
            return user_guardian;
        }

        public String getFans_icon() {
            return fans_icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setGuardian_name(String guardian_name) {
            this.guardian_name = guardian_name;
        }

        public void setAnchor_id(int anchor_id) {
            this.anchor_id = anchor_id;
        }

        public void setGuardian_icon(String guardian_icon) {
            this.guardian_icon = guardian_icon;
        }

        public void setUser_guardian(String user_guardian) {
            this.user_guardian = user_guardian;
        }

        public void setFans_icon(String fans_icon) {
            this.fans_icon = fans_icon;
        }
    }

    /**
     * Like FansDataEntity, this is Serializable, so a non-empty float_icon list can be
     * serialized with the outer bean.
     */
    public class Float_iconEntity implements Serializable {
        /**
         * icon :
         * url :
         * scale :
         */

        private String icon;
        private String url;
        /**
         * Has a getter but no setter, unlike icon and url.
         */
        private String scale;

        public String getIcon() {
            return icon;
        }

        public String getUrl() {
            return url;
        }

        public String getScale() {
            return scale;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }


    /**
     * The getClass check means a subclass instance is never equal to a plain LiveItemBean; two
     * beans with null record_id are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LiveItemBean bean = (LiveItemBean) o;
        return Objects.equals(record_id, bean.record_id);
    }

    /**
     * Uses only record_id, matching equals. Objects.hash wraps it in a one-element array, so
     * record_id "3023" hashes to 31 plus "3023".hashCode(), and a null record_id hashes to 31.
     */
    @Override
    public int hashCode() {

        return Objects.hash(record_id);
    }
}
