/*
 * Holds one food option for pet feeding: id, image, price text, title, a count and the rampage
 * flag. Only the rampage flag can be changed after the object exists, through its setter.
 */
package com.dranonor.agora.business.pet.bean;

public class FeedFoodBean {

    private String id;
    private String image;
    private String price;
    private String title;
    private int num;
    private int is_rampage;//是否暴击1是0否

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public int getNum() {
        return num;
    }

    /**
     * FeedFoodPopup compares this to 1 to show the rampage icon on the food's row, and any other
     * value hides the icon.
     */
    public int getIs_rampage() {
        return is_rampage;
    }

    public void setIs_rampage(int is_rampage) {
        this.is_rampage = is_rampage;
    }
}
