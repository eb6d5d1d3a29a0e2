/*
 * Carries one record as seventeen String fields, each with a getter and a setter that store or
 * return the value unchanged. Even values that look numeric, such as coin, prize_num and
 * open_gift_num, are kept as text. A caller that needs a number must parse the text itself and
 * handle null or non-numeric values. No method relates one field to another.
 */
package com.dranonor.agora.bean;

public class AnchorWishRecordInfo {
    private String coin;
    /**
     * delay_time, delay_time_hour and delay_time_unit are three separate strings. Setting one
     * leaves the others as they were, so any agreement between them depends on whatever fills the
     * record.
     */
    private String delay_time;
    private String delay_time_hour;
    private String delay_time_unit;
    private String gift_name;
    private String join_gift_id;
    private String join_gift_type;
    /**
     * join_second_gift_id and second_gift_name sit beside join_gift_id and gift_name as separate
     * fields. Nothing requires the second set to be filled, and any field left unset stays null.
     */
    private String join_second_gift_id;
    /**
     * join_type and join_type_name are stored independently, as are scope and scope_name below.
     * Changing one through its setter does not refresh the other.
     */
    private String join_type;
    private String join_type_name;
    private String open_gift_num;
    private String prize_id;
    private String prize_name;
    private String prize_num;
    private String scope;
    private String scope_name;
    private String second_gift_name;

    public String getCoin() {
        return coin;
    }

    public String getDelay_time() {
        return delay_time;
    }

    public String getDelay_time_hour() {
        return delay_time_hour;
    }

    public String getDelay_time_unit() {
        return delay_time_unit;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getJoin_gift_id() {
        return join_gift_id;
    }

    public String getJoin_gift_type() {
        return join_gift_type;
    }

    public String getJoin_second_gift_id() {
        return join_second_gift_id;
    }

    public String getJoin_type() {
        return join_type;
    }

    public String getJoin_type_name() {
        return join_type_name;
    }

    public String getOpen_gift_num() {
        return open_gift_num;
    }

    public String getPrize_id() {
        return prize_id;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public String getPrize_num() {
        return prize_num;
    }

    public String getScope() {
        return scope;
    }

    public String getScope_name() {
        return scope_name;
    }

    public String getSecond_gift_name() {
        return second_gift_name;
    }

    /**
     * Setters accept null and store it, so a later getter returns null rather than an empty
     * string.
     */
    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setDelay_time(String delay_time) {
        this.delay_time = delay_time;
    }

    public void setDelay_time_hour(String delay_time_hour) {
        this.delay_time_hour = delay_time_hour;
    }

    public void setDelay_time_unit(String delay_time_unit) {
        this.delay_time_unit = delay_time_unit;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setJoin_gift_id(String join_gift_id) {
        this.join_gift_id = join_gift_id;
    }

    public void setJoin_gift_type(String join_gift_type) {
        this.join_gift_type = join_gift_type;
    }

    public void setJoin_second_gift_id(String join_second_gift_id) {
        this.join_second_gift_id = join_second_gift_id;
    }

    public void setJoin_type(String join_type) {
        this.join_type = join_type;
    }

    public void setJoin_type_name(String join_type_name) {
        this.join_type_name = join_type_name;
    }

    public void setOpen_gift_num(String open_gift_num) {
        this.open_gift_num = open_gift_num;
    }

    public void setPrize_id(String prize_id) {
        this.prize_id = prize_id;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public void setPrize_num(String prize_num) {
        this.prize_num = prize_num;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setScope_name(String scope_name) {
        this.scope_name = scope_name;
    }

    public void setSecond_gift_name(String second_gift_name) {
        this.second_gift_name = second_gift_name;
    }
}
