/*
 * Call history response: a list of CallListsItem entries, each holding the peer's avatar, nickname
 * and user id along with the call id, date, duration, a level and a type, all read-only.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GetCallListsItemResp extends BaseRespBean {

    private List<CallListsItem> call_lists;

    public List<CallListsItem> getCall_lists() {
        return call_lists;
    }

    /**
     * Non-static inner class, so each entry holds its enclosing response. call_date and duration
     * are Strings kept as sent, while type and rice_level are ints that this class gives no
     * meaning.
     */
    public class CallListsItem {

        private String avatar;
        private String call_date;
        private int call_id;
        private String duration;
        private String nickname;
        private int rice_level;
        private int type;
        private int user_id;

        public String getAvatar() {
            return avatar;
        }

        public String getCall_date() {
            return call_date;
        }

        public int getCall_id() {
            return call_id;
        }

        public String getDuration() {
            return duration;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRice_level() {
            return rice_level;
        }

        public int getType() {
            return type;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
