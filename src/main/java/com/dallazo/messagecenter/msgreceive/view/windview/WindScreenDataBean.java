/*
 * Carries the fields one floating room banner needs: sender and receiver ids and avatars, level,
 * gift details, content text and flag values. WindScreenViewManager fills some of them from a
 * RoomMsgBean and hands the bean to a WindScreenView subclass's show method, which reads what it
 * needs; the class holds no logic beyond getters and setters.
 */
package com.dallazo.messagecenter.msgreceive.view.windview;

public class WindScreenDataBean {
    /**
     * Image URL of the sender's avatar frame; the join view shows it only when it is non-empty and
     * hides that image otherwise.
     */
    private String avatar_frame;

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    private String senderId;
    /**
     * Filled from the message's user_rice_level; the join view picks its background band from it
     * in steps of five, up to 35.
     */
    private int vipLevel;
    /**
     * Filled from the message's user_goddess_status by the manager.
     */
    private int userType;
    private String sendAvatarUrl;
    private String receiverId;
    private String receiverAvatarUrl;
    private String giftImageUrl;
    private String giftNum;
    private String content;
    /**
     * The join view treats only the value 1 as set: it then shows the new-user flag and, unless
     * the guardian value is nonzero, the new-user background.
     */
    private int is_new;
    private String vipLevelUrl;
    private String receiverNickName;

    public int getUser_guardian() {
        return user_guardian;
    }

    public void setUser_guardian(int user_guardian) {
        this.user_guardian = user_guardian;
    }

    /**
     * Any nonzero value makes the join view use the guardian background, ahead of the new-user and
     * level backgrounds.
     */
    private int user_guardian;

    public String getReceiverNickName() {
        return receiverNickName;
    }

    public void setReceiverNickName(String receiverNickName) {
        this.receiverNickName = receiverNickName;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getSendAvatarUrl() {
        return sendAvatarUrl;
    }

    public void setSendAvatarUrl(String sendAvatarUrl) {
        this.sendAvatarUrl = sendAvatarUrl;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverAvatarUrl() {
        return receiverAvatarUrl;
    }

    public void setReceiverAvatarUrl(String receiverAvatarUrl) {
        this.receiverAvatarUrl = receiverAvatarUrl;
    }

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    public void setGiftImageUrl(String giftImageUrl) {
        this.giftImageUrl = giftImageUrl;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVipLevelUrl() {
        return vipLevelUrl;
    }

    public void setVipLevelUrl(String vipLevelUrl) {
        this.vipLevelUrl = vipLevelUrl;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }
}
