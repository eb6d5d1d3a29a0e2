package com.dallazo.messagecenter.bean.resp;

import com.dallazo.messagecenter.bean.AvchatGiftData;

import java.util.List;

/**
 * 礼物面板的一个分类标签；is_pack 为1时是背包
 */
public class GiftTabBean {

    private String name;
    /**
     * Int flag. Only 1 marks the bag tab, and every other value is a normal tab.
     */
    private int is_pack;
    private List<AvchatGiftData> data;

    public String getName() {
        return name;
    }

    public int getIs_pack() {
        return is_pack;
    }

    public List<AvchatGiftData> getData() {
        return data;
    }
}
