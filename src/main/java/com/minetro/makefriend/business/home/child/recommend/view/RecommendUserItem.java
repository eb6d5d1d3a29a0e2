/*
 * Read-only data for one row of the recommended-user list, covering profile, pricing, live status
 * and video. getItemType, from MultiItemEntity, tells row kinds apart, and the fragment's click
 * handling acts only on type 0.
 */
package com.minetro.makefriend.business.home.child.recommend.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.quanevia.uikit.LiveStatusTagView;

public interface RecommendUserItem extends MultiItemEntity {

    @Override
    int getItemType();

    int getGoddessStatus();

    long getIUserId();

    String getIUserName();

    int getStarRating();

    String getRicePrice();

    String getIUserSign();

    LiveStatusTagView.LiveStatus getLiveStatus();

    String getIUserAvatar();

    String getRicePriceText();

    String getIVideoUrl();

    String getIVideoPrice();

    String getIBackgroundImage();
}
