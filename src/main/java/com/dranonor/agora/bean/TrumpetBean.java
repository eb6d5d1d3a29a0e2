package com.dranonor.agora.bean;

/**
 * One horn (trumpet) kind the user owns in a live room (GET /v1/gift/get-horn-num): id, name, icon and count left.
 */
public class TrumpetBean {
    /**
     * id is an int.
     */
    private int id;
    private String name;
    private String img_url;
    /**
     * Count left; 0 means none are left.
     */
    private int num;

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

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

}
