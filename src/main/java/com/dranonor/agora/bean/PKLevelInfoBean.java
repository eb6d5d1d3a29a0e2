/*
 * Serializable PK level record: level, exp and winning count as ints, plus uid, icon, name, a
 * background icon, a scale, a rank link and a sub level as text. Only pk_level, pk_exp,
 * winning_num and uid have setters; the other fields are read-only.
 */
package com.dranonor.agora.bean;

public class PKLevelInfoBean implements java.io.Serializable {
    private int pk_level;
    private String uid;
    private String icon;
    private String name;
    private String bac_icon;
    private String scale;
    private int winning_num;
    private int pk_exp;
    private String pk_rank_h5_url;
    /**
     * sub_level is a String while pk_level is an int, so the class never compares the two as
     * numbers.
     */
    private String sub_level;

    public String getBac_icon() {
        return bac_icon;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getPk_exp() {
        return pk_exp;
    }

    public int getPk_level() {
        return pk_level;
    }

    public String getPk_rank_h5_url() {
        return pk_rank_h5_url;
    }

    public String getScale() {
        return scale;
    }

    public String getSub_level() {
        return sub_level;
    }

    public String getUid() {
        return uid;
    }

    public int getWinning_num() {
        return winning_num;
    }

    public void setPk_exp(int pk_exp) {
        this.pk_exp = pk_exp;
    }

    public void setPk_level(int pk_level) {
        this.pk_level = pk_level;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWinning_num(int winning_num) {
        this.winning_num = winning_num;
    }
}
