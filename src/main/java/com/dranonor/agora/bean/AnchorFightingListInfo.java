/*
 * Holds one Anchor summary and a list of FightingInfo records as plain fields read back through
 * getters. Nothing here fills, checks or links the fields, so unset references stay null and unset
 * numbers stay 0. Both nested types are non-static inner classes, so creating either with new
 * needs an enclosing AnchorFightingListInfo instance.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class AnchorFightingListInfo {
    private Anchor anchor;
    private int hasMore;
    /**
     * getList hands back this same reference, not a copy, so a caller that edits the list changes
     * the bean; it is null until something assigns it.
     */
    private List<FightingInfo> list;
    private String page;

    public Anchor getAnchor() {
        return anchor;
    }

    public List<FightingInfo> getList() {
        return list;
    }

    public class Anchor {
        /**
         * These four fields have no access modifier, so any class in this package can read or
         * write them directly without the getters.
         */
        double credit;
        int total_num;
        int win_num;
        double win_rate;

        public double getCredit() {
            return credit;
        }

        public int getTotal_num() {
            return total_num;
        }

        public int getWin_num() {
            return win_num;
        }

        public double getWin_rate() {
            return win_rate;
        }
    }

    public class FightingInfo {
        private String mine_avatar;
        private String mine_fighting;
        private String mine_nickname;
        private long mine_uid;
        private String other_avatar;
        private String other_fighting;
        private String other_nickname;
        private long other_uid;
        /**
         * No method ties win_uid to mine_uid or other_uid; any match between them is left to
         * callers.
         */
        private long win_uid;

        public String getMine_avatar() {
            return mine_avatar;
        }

        public String getMine_fighting() {
            return mine_fighting;
        }

        public String getMine_nickname() {
            return mine_nickname;
        }

        public long getMine_uid() {
            return mine_uid;
        }

        public String getOther_avatar() {
            return other_avatar;
        }

        public String getOther_fighting() {
            return other_fighting;
        }

        public String getOther_nickname() {
            return other_nickname;
        }

        public long getOther_uid() {
            return other_uid;
        }

        public long getWin_uid() {
            return win_uid;
        }
    }
}
