/*
 * Holds the int identifier of a single style resource.
 */
package com.galvidor.player;

public final class R$style {
    public static final int Widget_SeekBar_Media = 2131886642;

    private R$style() {
    }
}
