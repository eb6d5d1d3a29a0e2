/*
 * Stores a picture URL, a name and a count, set once by the constructor. It is Serializable
 * without a serialVersionUID, so changing the fields breaks reading copies serialized earlier.
 */
package com.selvania.pay.bean;

import java.io.Serializable;

public class SignGiftInfo implements Serializable {
    private String  picUrl;
    private String  giftName;
    private int   giftNum;
    public SignGiftInfo(String url ,String name, int num){
        this.picUrl=url;
        this.giftName=name;
        this.giftNum=num;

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
