/*
 * Holds one int identifier per drawable resource name used by the player package, grouped as
 * constants in a class that cannot be instantiated.
 */
package com.galvidor.player;

public final class R$drawable {
    /**
     * Each field is a compile-time constant, so Java copies its value into any class that reads it
     * when that class is compiled; a changed number here reaches those classes only after they are
     * recompiled.
     */
    public static final int bg_bottom_shadow = 2131231043;
    public static final int bg_top_shadow = 2131231045;
    public static final int bg_video_progress_dialog = 2131231046;
    public static final int correct_bg_video_controller = 2131231058;
    public static final int correct_white_stroke = 2131231059;
    public static final int ic_back_white = 2131231084;
    public static final int ic_launcher = 2131231085;
    public static final int ic_music_close = 2131231089;
    public static final int ic_video_back = 2131231090;
    public static final int ic_video_fullscreen = 2131231091;
    public static final int ic_video_pause = 2131231092;
    public static final int ic_video_play = 2131231093;
    public static final int ic_video_speed = 2131231094;
    public static final int media_thumb = 2131231307;
    public static final int oval_gray_solid = 2131231620;
    public static final int oval_lightred_solid = 2131231621;
    public static final int oval_red_stroke = 2131231622;
    public static final int oval_white_stroke = 2131231623;
    public static final int player_system_ui_progressbar = 2131231697;
    public static final int system_ui_brightness = 2131231799;
    public static final int system_ui_no_volume = 2131231800;
    public static final int system_ui_volume = 2131231801;
    public static final int video_locked = 2131231998;
    public static final int video_progressbar = 2131231999;
    public static final int video_unlock = 2131232000;

    /**
     * Private and empty, so no instance can be created outside the class; only the static fields
     * are meant to be used.
     */
    private R$drawable() {
    }
}
