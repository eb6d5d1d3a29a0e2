/*
 * Each constant ties a raw audio resource to its constant name, which serves as the playback key.
 */
package com.mivatia.base.dict;

import com.mivatia.base.R;

/**
 * 音效：SoundManagerUtil 启动时全部预加载，按名字播放
 */
public enum SoundMusicType {
    CALL_AV_CHAT_RING(R.raw.base_music_call_video_chat_ring),
    NOTIFICATION_TIP(R.raw.base_music_notification_tip),
    PK_TIMER_SOUND_NORMAL(R.raw.base_sound_normal),
    PK_TIMER_SOUND_FINISH(R.raw.base_sound_finish);

    private final int resId;

    SoundMusicType(int resId) {
        this.resId = resId;
    }

    /**
     * Returns name() unchanged, so renaming a constant changes the key it is played by.
     */
    public String getName() {
        return name();
    }

    public int getResId() {
        return resId;
    }
}
