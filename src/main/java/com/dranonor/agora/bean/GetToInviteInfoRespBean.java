/*
 * Holds the reply Gson fills when loading invite details: the other party's avatar and nickname, a
 * greeting, call background images or video with a status flag, a system tip shown during the
 * call, a type code and a list of comments. These sit alongside whatever BaseRespBean contributes.
 * Every field has a plain getter and setter with no checks.
 */
package com.dranonor.agora.bean;

import com.google.gson.annotations.SerializedName;
import com.pelvora.usermanager.model.BaseRespBean;

import com.mivatia.base.bean.CommentInfo;

import java.util.List;

public class GetToInviteInfoRespBean extends BaseRespBean {

    /**
     * Gson reads the JSON key avatar into this field and nickname into the next one, so renaming
     * the Java fields leaves the wire names unchanged.
     */
    @SerializedName("avatar")
    private String invite_avatar;
    @SerializedName("nickname")
    private String invite_nickname;

    private String hello;
    private String call_images;
    private String call_video;
    private int call_bg_status;
    private String system_tips;//通话中的系统消息
    private int type;

    /**
     * Filled from comment_list; when that key is missing the field stays null, not an empty list.
     */
    @SerializedName("comment_list")
    private List<CommentInfo> commentInfos;//评论

    public int getCall_bg_status() {
        return call_bg_status;
    }

    public String getCall_images() {
        return call_images;
    }

    public String getCall_video() {
        return call_video;
    }

    public List<CommentInfo> getCommentInfos() {
        return commentInfos;
    }

    public String getHello() {
        return hello;
    }

    public String getInvite_avatar() {
        return invite_avatar;
    }

    public String getInvite_nickname() {
        return invite_nickname;
    }

    public String getSystem_tips() {
        return system_tips;
    }

    public int getType() {
        return type;
    }

    public void setCall_bg_status(int call_bg_status) {
        this.call_bg_status = call_bg_status;
    }

    public void setCall_images(String call_images) {
        this.call_images = call_images;
    }

    public void setCall_video(String call_video) {
        this.call_video = call_video;
    }

    public void setCommentInfos(List<CommentInfo> commentInfos) {
        this.commentInfos = commentInfos;
    }

    public void setHello(String hello) {
        this.hello = hello;
    }

    public void setInvite_avatar(String invite_avatar) {
        this.invite_avatar = invite_avatar;
    }

    public void setInvite_nickname(String invite_nickname) {
        this.invite_nickname = invite_nickname;
    }

    public void setSystem_tips(String system_tips) {
        this.system_tips = system_tips;
    }

    public void setType(int type) {
        this.type = type;
    }
}
