/*
 * Profile data for the edit page: identity fields, height and weight as strings, tags, contact
 * handles and an album list of JsonAlbum entries, each with an id and an image. Setters exist only
 * for nickname, signature, birthday, age, avatar, gender, my_tags, profession_tags and tips. The
 * rest, such as modify_status, height, weight, user_id, wechat, qq and album, can be read but not
 * changed through this class.
 */
package com.miroza.userinfo.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class EditUserData extends BaseRespBean {

    private String nickname;
    private String per_sign;
    private String birthday;
    /**
     * An int status that sits beside tips; the class gives it no meaning and no setter, so it
     * keeps whatever value was filled in, or 0.
     */
    private int modify_status;
    private String tips;
    private int age;
    private String height;
    private String weight;
    private String avatar;
    private int gender;
    private int user_id;
    /**
     * Profession tags are a single String while my_tags is a List of strings, so the two tag kinds
     * need different handling.
     */
    private String profession_tags;
    private List<String> my_tags;
    private String wechat;
    private String qq;
    private List<JsonAlbum> album;

    /**
     * Non-static inner class; each JsonAlbum holds a reference to an enclosing EditUserData.
     */
    public class JsonAlbum {

        private int id;
        private String images;

        public int getId() {
            return id;
        }

        public String getImages() {
            return images;
        }
    }

    public int getAge() {
        return age;
    }

    public List<JsonAlbum> getAlbum() {
        return album;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public String getHeight() {
        return height;
    }

    public int getModify_status() {
        return modify_status;
    }

    public List<String> getMy_tags() {
        return my_tags;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPer_sign() {
        return per_sign;
    }

    public String getProfession_tags() {
        return profession_tags;
    }

    public String getQq() {
        return qq;
    }

    public String getTips() {
        return tips;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWeight() {
        return weight;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setMy_tags(List<String> my_tags) {
        this.my_tags = my_tags;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPer_sign(String per_sign) {
        this.per_sign = per_sign;
    }

    public void setProfession_tags(String profession_tags) {
        this.profession_tags = profession_tags;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
