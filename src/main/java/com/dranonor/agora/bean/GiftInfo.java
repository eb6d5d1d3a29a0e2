package com.dranonor.agora.bean;

/**
 * One gift of a prize list (turntable, treasure box, reward results): id, title, image and count.
 */
public class GiftInfo {
    /**
     * id is an int here, unlike the String ids of other beans.
     */
    private int id;
    private String title;
    private String image;
    /**
     * The count of this gift; stays 0 until set.
     */
    private int num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
