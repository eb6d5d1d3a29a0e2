/*
 * Data holder for one sticker offered to the losing side of a PK. The id is an int, while images
 * and price stay as Strings, so any number parsing or image-list splitting is left to callers.
 */
package com.dranonor.agora.bean;

/**
 * One MVP sticker offered to the losing side of a PK (MvpStickerMessageBean.sticker_bad_list).
 */
public class StickerSelectBean {
    private int id;
    private String name;
    private String images;
    private String price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
