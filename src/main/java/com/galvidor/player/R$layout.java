/*
 * Holds one int identifier per layout resource name used by the player package, as static
 * constants.
 */
package com.galvidor.player;

public final class R$layout {
    public static final int video_control_super_player_view = 2131559120;
    public static final int video_controller_bottom = 2131559121;
    public static final int video_controller_error = 2131559122;
    public static final int video_controller_loading = 2131559123;
    public static final int video_overlay_progress = 2131559124;
    public static final int video_overlay_system = 2131559125;
    public static final int video_player_video_media_controller = 2131559126;
    public static final int video_super_player_view = 2131559127;

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private R$layout() {
    }
}
