/*
 * Wraps one SoundPool in a lazily created, package-private singleton keyed by string names.
 * loadAudio registers a raw resource under a key, play starts it and remembers the returned stream
 * ID per key, and stop ends that stream. release frees the pool and clears the singleton so the
 * next getInstance builds a new one.
 */
package com.mivatia.base.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

class SoundManager {

	private static SoundManager INSTANCE = null;

	/**
	 * Maps a key to the sound ID that SoundPool.load returns; play needs this ID.
	 */
	private Map<String, Integer> mSoundResIdMap = new HashMap<>();
	/**
	 * Maps a key to the stream ID of the latest play call; stop ends only that stream, so an
	 * earlier overlapping play of the same key keeps going.
	 */
	private Map<String, Integer> mSoundStreamIdMap = new HashMap<>();

	private SoundPool mSoundPool;

	private Context mContext;

	public static SoundManager getInstance(Context context) {
		if (INSTANCE == null) {
			INSTANCE = new SoundManager(context.getApplicationContext());
		}
		return INSTANCE;
	}

	public SoundManager(Context context) {
		this.mContext = context;
		// API 21 and up use SoundPool.Builder with music-stream attributes; older versions use the
		// legacy constructor. Both allow 10 simultaneous streams.
		if (Build.VERSION.SDK_INT >= 21) {
			SoundPool.Builder builder = new SoundPool.Builder();
			AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
			attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);// 设置音频流的合适属性
			builder.setAudioAttributes(attrBuilder.build())
					.setMaxStreams(10);
			mSoundPool = builder.build();
		} else {
			mSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		}
	}

	public void loadAudio(String key, int resId) {
		if (mSoundPool == null) {
			return;
		}
		try {
			// A positive return is a sound ID, but the sample may still be decoding, so an
			// immediate play can fail silently.
			int streamId = mSoundPool.load(mContext, resId, 1);
			if(streamId > 0) {
				mSoundResIdMap.put(key, streamId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 播放声音
	 */
	public void play(String key, boolean isLoop) {
		if (mContext == null) {
			return;
		}
		if (mSoundPool == null) {
			return;
		}
		if (!mSoundResIdMap.containsKey(key)) {
			return;
		}
		Integer resId = mSoundResIdMap.get(key);
		if (resId == null || resId == 0) {
			return;
		}
		// 开始播放
		int streamId = mSoundPool.play(resId, 1, 1, 1, isLoop ? -1 : 0, 1);
		mSoundStreamIdMap.put(key, streamId);
	}

	public void release() {
		if (mSoundPool != null) {
			mSoundPool.release();
			mSoundPool = null;
		}
		// After release this instance's pool is null, so its methods return early; getInstance
		// creates a fresh one, but every key must be loaded again.
		INSTANCE = null;
	}

	/**
	 * 停止播放音效
	 */
	public void stop(String key) {
		if (mContext == null) {
			return;
		}
		if (mSoundPool == null) {
			return;
		}
		// Checks the load map and then reads the stream map, so a key that was loaded but never
		// played returns at the null check.
		if (!mSoundResIdMap.containsKey(key)) {
			return;
		}
		Integer streamId = mSoundStreamIdMap.get(key);
		if (streamId == null || streamId == 0) {
			return;
		}
		mSoundPool.stop(streamId);
	}
}
