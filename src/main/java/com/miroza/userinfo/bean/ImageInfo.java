/*
 * Pairs an int album_id with a source_url string. It implements Serializable without declaring a
 * serialVersionUID, so the JVM derives one from the class shape, and editing the fields changes
 * it.
 */
package com.miroza.userinfo.bean;

import java.io.Serializable;

public class ImageInfo implements Serializable{
    private int album_id;
    private String source_url;

    public int getAlbum_id() {
        return album_id;
    }

    public String getSource_url() {
        return source_url;
    }

    public void setAlbum_id(int album_id) {
        this.album_id = album_id;
    }

    public void setSource_url(String source_url) {
        this.source_url = source_url;
    }
}
