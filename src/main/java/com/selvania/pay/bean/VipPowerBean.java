/*
 * Holds a type, a name, an int source and a clickable flag. The three-argument constructor always
 * starts clickable as true, while the four-argument one takes the flag from the caller. All four
 * fields also have setters.
 */
package com.selvania.pay.bean;

public class VipPowerBean {
   private String name;
   private int source;

    public VipPowerBean(int type, String name, int source) {
        this.type = type;
        this.name = name;
        this.source = source;
        clickable = true;
    }

    public String getName() {
        return name;
    }

    public int getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    /**
     * For example, new VipPowerBean(2, name, 5, false) starts non-clickable, which the other
     * constructor can't produce without a later setClickable call.
     */
    public VipPowerBean(int type, String name, int source,boolean clickable) {
        this.type = type;
        this.name = name;
        this.source = source;
        this.clickable = clickable;
    }

    private  boolean clickable;
}
