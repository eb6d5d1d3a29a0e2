package com.dranonor.agora.bean;

/**
 * One option of the anchor wish (live lottery) pickers: prize, join gift, join way, scope or draw delay
 * (GET /v1/live-lottery/list). select is the local pick state of the list row.
 */
public class AnchorWishSelectInfo {
    private int id;
    private String name;
    /**
     * price and coin are text; parse them before doing arithmetic.
     */
    private String price;
    private String unit;
    private String coin;
    /**
     * gift_type is text, so compare it as a String, not an int.
     */
    private String gift_type;
    private int min;
    /**
     * Starts false; only local code sets it.
     */
    private boolean select;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getGift_type() {
        return gift_type;
    }

    public void setGift_type(String gift_type) {
        this.gift_type = gift_type;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
