/*
 * Combines a balance with two pet records, one held in pet_type_anchor and one in pet_type_user,
 * plus several URLs and a rampage count kept as a String. Only the balance and the two pet records
 * have setters. The URL fields and the rampage fields can be read but cannot be set through this
 * class.
 */
package com.dranonor.agora.business.pet.bean;

public class PetsMainInfoResp {

    private int balance;
    private PetsInfoBean pet_type_anchor;
    private PetsInfoBean pet_type_user;
    private String h5_url;
    private String rampage_num;
    private String rampage_svg_url;
    private String rank_h5_url;

    public int getBalance() {
        return balance;
    }

    public PetsInfoBean getPet_type_anchor() {
        return pet_type_anchor;
    }

    public PetsInfoBean getPet_type_user() {
        return pet_type_user;
    }

    public String getH5_url() {
        return h5_url;
    }

    public String getRampage_num() {
        return rampage_num;
    }

    public String getRampage_svg_url() {
        return rampage_svg_url;
    }

    public String getRank_h5_url() {
        return rank_h5_url;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setPet_type_anchor(PetsInfoBean pet_type_anchor) {
        this.pet_type_anchor = pet_type_anchor;
    }

    public void setPet_type_user(PetsInfoBean pet_type_user) {
        this.pet_type_user = pet_type_user;
    }

}
