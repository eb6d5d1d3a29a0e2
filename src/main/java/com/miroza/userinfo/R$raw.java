/*
 * Holds seven compile-time int constants, one per name, in a class with a private constructor.
 */
package com.miroza.userinfo;

public final class R$raw {
    /**
     * The values run unbroken from 2131755008 to 2131755014 in name order.
     */
    public static final int audio_end_tip = 2131755008;
    public static final int base_login_bg = 2131755009;
    public static final int base_music_call_video_chat_ring = 2131755010;
    public static final int base_music_notification_tip = 2131755011;
    public static final int base_sound_finish = 2131755012;
    public static final int base_sound_normal = 2131755013;
    public static final int select_pic_music = 2131755014;

    private R$raw() {
    }
}
