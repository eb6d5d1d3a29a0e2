/*
 * Wraps one selectable feed count, which can only be read through getNumber.
 */
package com.dranonor.agora.business.pet.bean;

public class SelectNumberBean {

    private int number;

    public int getNumber() {
        return number;
    }
}
