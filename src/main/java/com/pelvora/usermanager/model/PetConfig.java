/*
 * Carries a single integer switch, open_pet, with a getter and setter; it is 0 until set.
 */
package com.pelvora.usermanager.model;

import java.io.Serializable;

public class PetConfig implements Serializable {
    public int getOpen_pet() {
        return open_pet;
    }

    public void setOpen_pet(int open_pet) {
        this.open_pet = open_pet;
    }

    private int open_pet;
}
