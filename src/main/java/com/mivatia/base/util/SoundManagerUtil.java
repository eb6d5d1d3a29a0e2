/*
 * Facade over SoundManager keyed by SoundMusicType. initInstance must run before getInstance,
 * which throws otherwise, and it preloads every SoundMusicType resource under its name. playMusic
 * and stopMusic forward that name to SoundManager.
 */
package com.mivatia.base.util;

import android.content.Context;

import com.pelvirix.StringHelper;
import com.mivatia.base.dict.SoundMusicType;

/**
 * 音效管理器
 */
public class SoundManagerUtil {

	private static SoundManagerUtil mInstance = null;

	private Context mContext;


	private SoundManagerUtil(Context context) {
		this.mContext = context.getApplicationContext();
	}

	public static SoundManagerUtil getInstance() {
		if(mInstance == null) {
			throw new RuntimeException(StringHelper.decode(""));
		}
		return mInstance;
	}

	public static void initInstance(Context context) {
		// Each call replaces the instance and loads every sound again into the current
		// SoundManager pool.
		mInstance = new SoundManagerUtil(context);
		// 预加载声音进内存
		for(SoundMusicType soundMusicType : SoundMusicType.values()) {
			SoundManager.getInstance(context).loadAudio(soundMusicType.getName(), soundMusicType.getResId());
		}
	}

	/**
	 * 播放音乐
	 */
	public void playMusic(SoundMusicType type, final boolean isLoop) {
		SoundManager.getInstance(mContext).play(type.getName(), isLoop);
	}

	public void stopMusic(SoundMusicType type) {
		// 停止播放音效
		SoundManager.getInstance(mContext).stop(type.getName());
	}

}
