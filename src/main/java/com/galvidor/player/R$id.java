/*
 * Holds one int identifier per view id name used by the player package, as static constants.
 */
package com.galvidor.player;

public final class R$id {
    /**
     * All values listed are distinct and ascend in declaration order, so any two names here
     * resolve to different ids.
     */
    public static final int cloudVideoView = 2131362060;
    public static final int iv_seek_direction = 2131362649;
    public static final int player_duration = 2131363150;
    public static final int player_lock_screen = 2131363151;
    public static final int player_pause = 2131363152;
    public static final int player_progress = 2131363153;
    public static final int player_seek_bar = 2131363154;
    public static final int system_ui_image = 2131363616;
    public static final int system_ui_seek_bar = 2131363617;
    public static final int system_ui_title = 2131363618;
    public static final int tv_seek_current_progress = 2131364127;
    public static final int tv_seek_duration = 2131364128;
    public static final int video_back = 2131364293;
    public static final int video_controller = 2131364296;
    public static final int video_controller_bottom = 2131364297;
    public static final int video_controller_error = 2131364298;
    public static final int video_controller_title = 2131364299;
    public static final int video_error_info = 2131364300;
    public static final int video_error_retry = 2131364301;
    public static final int video_full_screen = 2131364302;
    public static final int video_loading = 2131364303;
    public static final int video_progress_overlay = 2131364305;
    public static final int video_system_overlay = 2131364306;
    public static final int video_title = 2131364308;

    /**
     * Private constructor blocks instantiation; access goes through the static fields alone, and
     * being compile-time constants they are inlined into the classes that read them.
     */
    private R$id() {
    }
}
