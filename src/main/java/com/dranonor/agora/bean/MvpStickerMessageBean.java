/*
 * Read-only result record naming a losing user and a winning user by uid, avatar and nickname,
 * with a record id for the loss and a list of StickerSelectBean entries. No method assigns any
 * field.
 */
package com.dranonor.agora.bean;

import java.util.List;

public class MvpStickerMessageBean {


    /**
     * loss_record_id : 217
     */

    private String loss_avatar;
    /**
     * The record id is a String, while both uids are ints.
     */
    private String loss_record_id;
    private String loss_nickname;
    private int loss_uid;
    private String win_avatar;
    private String win_nickname;
    private int win_uid;
    /**
     * The getter returns the stored list reference itself, so changes a caller makes to it show up
     * in this object; the list is null until assigned.
     */
    private List<StickerSelectBean> sticker_bad_list;

    public String getLoss_avatar() {
        return loss_avatar;
    }

    public String getLoss_nickname() {
        return loss_nickname;
    }

    public String getLoss_record_id() {
        return loss_record_id;
    }

    public int getLoss_uid() {
        return loss_uid;
    }

    public List<StickerSelectBean> getSticker_bad_list() {
        return sticker_bad_list;
    }

    public String getWin_avatar() {
        return win_avatar;
    }

    public String getWin_nickname() {
        return win_nickname;
    }

    public int getWin_uid() {
        return win_uid;
    }
}
