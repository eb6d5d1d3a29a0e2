package com.minetro.makefriend.business.home.child;

import com.quanevia.uikit.LiveStatusTagView;

/**
 * 描述：用户实体类接口，统一各个页面的用户接口
 */
public interface UserItem {
    /**
     * 获取用户id
     */
    long getIUserId();

    /**
     * 获取用户头像
     */
    String getIUserAvatar();

    /**
     * 获取用户名称
     */
    String getIUserName();

    /**
     * 获取用户描述
     */
    String getIUserSign();

    /**
     * 获取视频价格
     */
    String getIVideoPrice();

    /**
     * 获取用户背景图片
     */
    String getIBackgroundImage();

    /**
     * 获取视频地址
     */
    String getIVideoUrl();

    /**
     * 获取米汁文本
     */
    String getRicePriceText();

    /**
     * 获取米汁价格
     */
    String getRicePrice();

    /**
     * 获取直播状态
     */
    LiveStatusTagView.LiveStatus getLiveStatus();

    /**
     * 获取女神状态
     */
    int getGoddessStatus();

    /**
     * 获取女神等级
     */
    int getStarRating();

}
