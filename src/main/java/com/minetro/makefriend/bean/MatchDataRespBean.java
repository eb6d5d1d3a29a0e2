/*
 * Carries one match result: a user's nickname, age, city, province, avatar, tags, profession tags,
 * id, yunxin_accid value and a times count. The class has getters and no setters, so all of these
 * are read-only.
 */
package com.minetro.makefriend.bean;

import com.pelvora.usermanager.model.BaseRespBean;

import java.util.List;

public class MatchDataRespBean extends BaseRespBean {

    private String nickname;
    private String city;
    /**
     * The age is kept as text, not as a number.
     */
    private String age;
    private String avatar;
    private int times;
    private String profession_tags;
    private String province;

    private int id;
    private String yunxin_accid;
    /**
     * Tags come as a list, while profession_tags is a single string.
     */
    private List<String> tags;

    public String getAge() {
        return age;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCity() {
        return city;
    }

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfession_tags() {
        return profession_tags;
    }

    public String getProvince() {
        return province;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getTimes() {
        return times;
    }

    public String getYunxin_accid() {
        return yunxin_accid;
    }
}
