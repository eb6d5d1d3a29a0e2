/*
 * The constructor sets picUrl, giftName and giftNum once. All three fields are private with
 * getters only, so nothing here changes them after construction.
 */
package com.miroza.userinfo.bean;

public class SignGiftInfo {

    private String picUrl;
    private String giftName;
    private int giftNum;

    public SignGiftInfo(String picUrl, String giftName, int giftNum) {
        this.picUrl = picUrl;
        this.giftName = giftName;
        this.giftNum = giftNum;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public String getPicUrl() {
        return picUrl;
    }

}
