/*
 * Holds one int identifier per color resource name used by the player package, as public static
 * final constants.
 */
package com.galvidor.player;

public final class R$color {
    public static final int bg_video_controller = 2131099694;
    public static final int bg_video_controller_divider = 2131099695;
    public static final int black = 2131099696;
    public static final int colorAccent = 2131099709;
    public static final int colorPrimary = 2131099710;
    public static final int colorPrimaryDark = 2131099711;
    public static final int color_efefef = 2131099725;
    public static final int transparent = 2131099890;
    public static final int white = 2131099924;

    /**
     * Private constructor: the class only groups constants and is never instantiated.
     */
    private R$color() {
    }
}
