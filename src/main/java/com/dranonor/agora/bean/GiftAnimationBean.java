/*
 * Carries one gift event for display: sender nickname and avatar, gift name, image, count and
 * animation URL, recipient, gold amount and name, prize multiplier and winner text, source room
 * and price text. It also holds the message type and scene that say where the gift was sent.
 * Several fields have getters but no setters, so only code that writes fields directly, such as a
 * reflection-based JSON reader, can fill them.
 */
package com.dranonor.agora.bean;

public class GiftAnimationBean {


    /**
     * Getter only; it is an int, while GiftAnimationParamBean's constructor takes the duration as
     * a long, so passing it there widens without loss.
     */
    private int gift_duration;
    private String user_nickname;
    private String user_avatar;

    private int gift_type;//1是单个礼物动画
    private String gift_animation;//礼物动画网址

    private String gift_name;
    private String gift_images;
    private int gift_num;

    private String to_nickname;

    /**
     * gold and gold_name are getter-only and kept apart, so showing an amount with its name reads
     * both.
     */
    private int gold;
    private String gold_name;
    private int big_prize;//大奖倍数
    private String lucky_get;

    private String from_gift_images;
    private String from_roomid;
    private String gift_price_text;

    /**
     * Unset, this is 0, which matches neither code listed here.
     */
    private int msg_type; //3:房主刷礼 4 群组刷礼

    /**
     * As an int it defaults to 0 when unset, which by these codes reads as in the room.
     */
    private int scene;//消息场景 0 在房间内 1 在房间外


    /**
     * Distinct from to_nickname; both are getter-only and filled independently, so one may be null
     * while the other is set.
     */
    private String to_user_nickname;//刷给谁


    private String to_user_id;//刷给谁id 不在房主页就有

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public int getGift_duration() {
        return gift_duration;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getGift_type() {
        return gift_type;
    }

    public String getGift_animation() {
        return gift_animation;
    }

    public void setGift_animation(String gift_animation) {
        this.gift_animation = gift_animation;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_images() {
        return gift_images;
    }

    public void setGift_images(String gift_images) {
        this.gift_images = gift_images;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public int getGold() {
        return gold;
    }

    public String getGold_name() {
        return gold_name;
    }

    public int getBig_prize() {
        return big_prize;
    }

    public String getLucky_get() {
        return lucky_get;
    }

    public String getFrom_gift_images() {
        return from_gift_images;
    }

    public String getFrom_roomid() {
        return from_roomid;
    }

    public String getGift_price_text() {
        return gift_price_text;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public void setBig_prize(int big_prize) {
        this.big_prize = big_prize;
    }

    public void setFrom_gift_images(String from_gift_images) {
        this.from_gift_images = from_gift_images;
    }

    public void setFrom_roomid(String from_roomid) {
        this.from_roomid = from_roomid;
    }

    public void setGift_price_text(String gift_price_text) {
        this.gift_price_text = gift_price_text;
    }

    public String getTo_user_nickname() {
        return to_user_nickname;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }
}
