/*
 * Holds a response made of int status codes, tip texts, call media strings, pricing, user details
 * and a list of GoddessInfo entries. Almost every field is read-only through a getter;
 * total_call_id is the only one with a setter. Unfilled ints read as 0, and unfilled strings and
 * the list read as null, so callers must tell a default 0 apart from a real status value.
 */
package com.dranonor.agora.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class CheckCanAvChatResBean {

    /**
     * Some int statuses have a matching text field: answer_status goes with answer_status_tips,
     * and chat_status goes with chat_status_tips. Each pair is stored separately and never checked
     * for agreement.
     */
    private int answer_status;

    private String answer_status_tips;

    private String balance_tips;

    private int beauty_status;

    private int call_bg_status;

    private int call_id;

    private String call_images;

    private String call_video;

    private int chat_status;

    private String chat_status_tips;

    private String nickname;

    private String avatar;

    private String fans;

    private int follow_status;

    /**
     * price is an int and price_text is a separate string; nothing derives one from the other.
     */
    private int price;

    private String price_text;

    private int rice_level;

    private String room_id;

    private int say_status;

    private String system_tips;

    private int type;

    private int user_id;

    private int vip_level;

    private String yunxin_accid;

    /**
     * A method may read a field declared further down, so placing getters above vip_tips,
     * total_call_id and is_recharge changes nothing at run time.
     */
    public String getVip_tips() {
        return vip_tips;
    }

    private String vip_tips;

    /**
     * Overwrites total_call_id, which is held apart from call_id and never synced with it.
     */
    public void setTotal_call_id(int total_call_id) {
        this.total_call_id = total_call_id;
    }

    public int getTotal_call_id() {
        return total_call_id;
    }

    private int total_call_id;

    public String getAnswer_status_tips() {
        return answer_status_tips;
    }

    public String getBalance_tips() {
        return balance_tips;
    }

    public int getBeauty_status() {
        return beauty_status;
    }

    public int getCall_bg_status() {
        return call_bg_status;
    }

    public int getCall_id() {
        return call_id;
    }

    public String getCall_images() {
        return call_images;
    }

    public String getCall_video() {
        return call_video;
    }

    public String getChat_status_tips() {
        return chat_status_tips;
    }

    public int getAnswer_status() {
        return answer_status;
    }

    public int getChat_status() {
        return chat_status;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getFans() {
        return fans;
    }

    public int getFollow_status() {
        return follow_status;
    }

    public int getPrice() {
        return price;
    }

    public String getPrice_text() {
        return price_text;
    }

    public int getRice_level() {
        return rice_level;
    }

    public String getRoom_id() {
        return room_id;
    }

    public int getSay_status() {
        return say_status;
    }

    public String getSystem_tips() {
        return system_tips;
    }

    public int getType() {
        return type;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getVip_level() {
        return vip_level;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }

    /**
     * The field is declared as ArrayList, so the getter hands back that concrete list instance
     * itself, not a copy.
     */
    private ArrayList<GoddessInfo> goddess_list;

    public ArrayList<GoddessInfo> getGoddess_list() {
        return goddess_list;
    }

    /**
     * GoddessInfo is a non-static inner class, so creating one with new needs an enclosing
     * CheckCanAvChatResBean.
     */
    public class GoddessInfo implements Serializable {
        private int user_id;

        private String nickname;

        private String avatar;

        private String profession_tags;

        public int getUser_id() {
            return user_id;
        }


        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getProfession_tags() {
            return profession_tags;
        }
    }

    public int getIs_recharge() {
        return is_recharge;
    }

    private int is_recharge;
}
