/*
 * Getters only; the fields stay null unless filled field by field, as a deserializer does.
 */
package com.pelvora.usermanager.model;

/**
 * 推荐主播（邀请进直播间用）
 */
public class RecommendAnchorBean {

    private String uid;
    private String nickname;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }
}
