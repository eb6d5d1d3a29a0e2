/*
 * Describes one pet's state: level, experience figures, expiry, rampage flag, display strings and
 * animation URLs, plus a list of foods and a list of selectable feed counts. Every field except
 * image has a setter, so a caller can patch single values without rebuilding the object. feed_list
 * holds the same FeedFoodBean type that FeedFoodPopup takes, and num_list the same
 * SelectNumberBean type that GiftNumberPopup takes.
 */
package com.dranonor.agora.business.pet.bean;

import java.util.List;

public class PetsInfoBean {

    private int level;
    private String image;
    private int pet_now_exp;
    private int pet_level_required_exp;
    /**
     * Stored as given: nothing in this class derives it from pet_now_exp and
     * pet_level_required_exp, so changing one of the three leaves the other two as they were.
     */
    private int pet_exp_percent;
    private int expire_time;
    private int is_rampage;
    private String send_gift_name;
    private String prize_string;
    private String svg_url;
    private String feed_svg_url;
    private String fighting;
    private List<FeedFoodBean> feed_list;
    private List<SelectNumberBean> num_list;//选中投喂的数量

    public int getLevel() {
        return level;
    }

    public int getPet_now_exp() {
        return pet_now_exp;
    }

    public int getPet_level_required_exp() {
        return pet_level_required_exp;
    }

    public int getPet_exp_percent() {
        return pet_exp_percent;
    }

    public int getExpire_time() {
        return expire_time;
    }

    public int getIs_rampage() {
        return is_rampage;
    }

    public String getSend_gift_name() {
        return send_gift_name;
    }

    public String getPrize_string() {
        return prize_string;
    }

    public String getSvg_url() {
        return svg_url;
    }

    public String getFeed_svg_url() {
        return feed_svg_url;
    }

    public String getFighting() {
        return fighting;
    }

    public List<FeedFoodBean> getFeed_list() {
        return feed_list;
    }

    public List<SelectNumberBean> getNum_list() {
        return num_list;
    }

    /**
     * image has no setter, so unlike the other fields it cannot be changed through this class's
     * methods.
     */
    public String getImage() {
        return image;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPet_now_exp(int pet_now_exp) {
        this.pet_now_exp = pet_now_exp;
    }

    public void setPet_level_required_exp(int pet_level_required_exp) {
        this.pet_level_required_exp = pet_level_required_exp;
    }

    public void setPet_exp_percent(int pet_exp_percent) {
        this.pet_exp_percent = pet_exp_percent;
    }

    public void setExpire_time(int expire_time) {
        this.expire_time = expire_time;
    }

    public void setIs_rampage(int is_rampage) {
        this.is_rampage = is_rampage;
    }

    public void setSend_gift_name(String send_gift_name) {
        this.send_gift_name = send_gift_name;
    }

    public void setPrize_string(String prize_string) {
        this.prize_string = prize_string;
    }

    public void setSvg_url(String svg_url) {
        this.svg_url = svg_url;
    }

    public void setFeed_svg_url(String feed_svg_url) {
        this.feed_svg_url = feed_svg_url;
    }

    public void setFighting(String fighting) {
        this.fighting = fighting;
    }

    /**
     * The list reference is stored, not copied, so later changes made through the caller's list
     * are visible here too, and the same holds for setNum_list.
     */
    public void setFeed_list(List<FeedFoodBean> feed_list) {
        this.feed_list = feed_list;
    }

    public void setNum_list(List<SelectNumberBean> num_list) {
        this.num_list = num_list;
    }

}
