/*
 * One recommended item shown in an XBanner, holding images, movie_id, title and try_url. The
 * XBanner hooks map to images and title.
 */
package com.pelvirix.main.bean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

public class WonderfulRecommendBean implements BaseBannerInfo {

    private String images;
    private int movie_id;
    private String title;
    private String try_url;

    public String getImages() {
        return images;
    }

    public int getMovie_id() {
        return movie_id;
    }

    public String getTitle() {
        return title;
    }

    public String getTry_url() {
        return try_url;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setMovie_id(int movie_id) {
        this.movie_id = movie_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTry_url(String try_url) {
        this.try_url = try_url;
    }

    /**
     * XBanner loads whatever this returns, so the images string becomes the banner's picture
     * source and getXBannerTitle supplies its caption.
     */
    @Override
    public Object getXBannerUrl() {
        return images;
    }

    @Override
    public String getXBannerTitle() {
        return title;
    }
}
