package com.stx.xhb.xbanner.entity;

/**
 * Working replacement of XBanner's BaseBannerInfo, written from its callers: a banner item's image and title.
 */
public interface BaseBannerInfo {

    Object getXBannerUrl();

    String getXBannerTitle();
}
