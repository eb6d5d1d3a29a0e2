/*
 * Holds three strings, animation, images_bg and name. Each has a getter and a setter that store or
 * return it unchanged and accept null.
 */
package com.dranonor.agora.bean;

public class EnterExt {
    private String animation;
    private String images_bg;
    private String name;

    public String getAnimation() {
        return animation;
    }

    public String getImages_bg() {
        return images_bg;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public void setImages_bg(String images_bg) {
        this.images_bg = images_bg;
    }

    public void setName(String name) {
        this.name = name;
    }
}
