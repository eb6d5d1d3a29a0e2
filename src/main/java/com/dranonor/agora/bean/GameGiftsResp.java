/*
 * Extends BaseRespBean with a balance, a free count, two DrawInfo entries, one GiveInfo, a list of
 * TipsInfo records and a list of GiftInfo. Every field, including those of the three inner types,
 * has a getter and a setter that pass values through unchanged. The inner types are non-static, so
 * building one with new needs an enclosing GameGiftsResp instance.
 */
package com.dranonor.agora.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class GameGiftsResp extends BaseRespBean {
    private int balance;

    /**
     * draw1 and draw10 are two separate DrawInfo objects of the same shape, each with its own
     * draw_num and price_text; either may be null when unset.
     */
    private DrawInfo draw1;

    private DrawInfo draw10;

    private int free_num;

    private GiveInfo give;

    private List<TipsInfo> last_prize_record;

    private List<GiftInfo> list;

    public class DrawInfo {
        private int draw_num;
        private String price_text;

        public int getDraw_num() {
            return draw_num;
        }

        public String getPrice_text() {
            return price_text;
        }

        public void setDraw_num(int draw_num) {
            this.draw_num = draw_num;
        }

        public void setPrice_text(String price_text) {
            this.price_text = price_text;
        }
    }

    public class GiveInfo {
        private int gift_id;

        private String gift_name;

        /**
         * gift_price is a String while gift_id and give_free_num are ints, so any arithmetic on
         * the price needs a parse step that can fail on null or non-numeric text.
         */
        private String gift_price;

        private int give_free_num;

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_price() {
            return gift_price;
        }

        public int getGive_free_num() {
            return give_free_num;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public void setGift_price(String gift_price) {
            this.gift_price = gift_price;
        }

        public void setGive_free_num(int give_free_num) {
            this.give_free_num = give_free_num;
        }
    }

    public class TipsInfo {
        private int id;
        private String image;
        private String text;

        /**
         * id and uid are ints here, whereas GameTreasureLotteryBean.Last_prize_recordEntity holds
         * fields of the same names as Strings. Values do not move between the two types without
         * conversion.
         */
        private int uid;

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }

        public int getUid() {
            return uid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    public int getBalance() {
        return balance;
    }

    public DrawInfo getDraw1() {
        return draw1;
    }

    public DrawInfo getDraw10() {
        return draw10;
    }

    public int getFree_num() {
        return free_num;
    }

    public GiveInfo getGive() {
        return give;
    }

    public List<TipsInfo> getLast_prize_record() {
        return last_prize_record;
    }

    public List<GiftInfo> getList() {
        return list;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setDraw1(DrawInfo draw1) {
        this.draw1 = draw1;
    }

    public void setDraw10(DrawInfo draw10) {
        this.draw10 = draw10;
    }

    public void setFree_num(int free_num) {
        this.free_num = free_num;
    }

    public void setGive(GiveInfo give) {
        this.give = give;
    }

    /**
     * Setters keep the list reference they are given, so later changes made by the caller show up
     * through the getter.
     */
    public void setLast_prize_record(List<TipsInfo> last_prize_record) {
        this.last_prize_record = last_prize_record;
    }

    public void setList(List<GiftInfo> list) {
        this.list = list;
    }
}
