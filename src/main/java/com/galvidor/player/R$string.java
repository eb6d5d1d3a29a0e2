/*
 * Holds the int identifier of the app name string resource.
 */
package com.galvidor.player;

public final class R$string {
    public static final int app_name = 2131820595;

    private R$string() {
    }
}
