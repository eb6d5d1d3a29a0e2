/*
 * Plain data holder for one H5 game entry of the live-room game list. It has five String fields
 * with getters and setters and no checks, so a getter returns null for any value that was never
 * set.
 */
package com.dranonor.agora.bean;

/**
 * One H5 game of the live-room game list (GET /v1/live/h5game-lists).
 */
public class LiveGameBean {
    private String title;
    private String icon;
    private String type;
    private String url;
    /**
     * Kept as text. Nothing here parses it, so a non-numeric value is passed on unchanged.
     */
    private String scale;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

}
