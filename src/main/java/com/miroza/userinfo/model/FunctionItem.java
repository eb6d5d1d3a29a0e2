/*
 * Pairs a FunctionType with a checked flag; both are set once in the constructor and are then only
 * read through the getters.
 */
package com.miroza.userinfo.model;

public class FunctionItem {

    private FunctionType item;
    private boolean checked;

    public FunctionItem(FunctionType checked1, boolean checked2) {
        this.item = checked1;
        this.checked = checked2;
    }


    public boolean getChecked() {
        return checked;
    }

    public FunctionType getItem() {
        return item;
    }
}
