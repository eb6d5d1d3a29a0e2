/*
 * Describes one gift that can be sent during a call: its id, name, price text, icon and large
 * image, type, tab, icon_type and animation. It also holds a list of preset batch quantities in
 * the inner Quantities type. Every field has a getter. icon, remark, gift_type and quantities have
 * no setter, so they are filled only from inside the class or by reflection.
 */
package com.dallazo.messagecenter.bean;

import java.io.Serializable;
import java.util.List;

public class AvchatGiftData implements Serializable {

    private int gift_id;
    private String name;
    /**
     * gift_num and price_text are Strings, not numbers, and are returned exactly as stored.
     */
    private String gift_num;
    private String price_text;
    private String icon;//礼物图标
    private String images;//礼物大图
    private String remark;
    private String gift_type;
    private int tab;
    private String  animation;
    private int icon_type;


    public String getAnimation() {
        return animation;
    }

    public List<Quantities> getQuantities() {
        return quantities;
    }

    private List<Quantities> quantities;//连送数量

    public int getIcon_type() {
        return icon_type;
    }

    public void setIcon_type(int icon_type) {
        this.icon_type = icon_type;
    }

    public int getTab() {
        return tab;
    }

    public String getGift_type() {
        return gift_type;
    }

    public String getRemark() {
        return remark;
    }

    public String getGift_num() {
        return gift_num;
    }

    public int getGift_id() {
        return gift_id;
    }

    public String getIcon() {
        return icon;
    }

    public String getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getPrice_text() {
        return price_text;
    }


    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice_text(String price_text) {
        this.price_text = price_text;
    }

    public void setTab(int tab) {
        this.tab = tab;
    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing AvchatGiftData, and
     * serializing it also writes that outer object. animation has a getter but no setter.
     */
    public class Quantities implements Serializable{
        int  num;            //数量
        String desc;    //标题
        int animation;

        public int getAnimation() {
            return animation;
        }

        public String getDesc() {
            return desc;
        }

        public int getNum() {
            return num;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
