/*
 * Holds an int id and two strings, images and images2, with getters only. Nothing here parses or
 * splits those strings.
 */
package com.miroza.userinfo.bean;

public class JsonAlbum {
    private int id;
    private String images;
    private String images2;

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public String getImages2() {
        return images2;
    }
}
