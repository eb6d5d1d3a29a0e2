/*
 * Lazily created singleton that keeps one started HandlerThread per tag and hands out a new
 * Handler bound to that thread's looper on each call. Threads are never quit or removed here.
 */
package com.netease.neliveplayer.util.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.util.HashMap;

public final class HandlerThreadManager {
    private static HandlerThreadManager instance;
    private final HashMap<String, HandlerThread> threads = new HashMap<>();

    public static synchronized HandlerThreadManager getInstance() {
        if (instance == null) {
            instance = new HandlerThreadManager();
        }
        return instance;
    }

    private HandlerThreadManager() {
    }

    // One started HandlerThread per tag, created on first request.
    private HandlerThread obtainThread(String tag) {
        HandlerThread handlerThread;
        // Locking the map stops two callers using the same tag from starting two threads.
        synchronized (threads) {
            handlerThread = threads.get(tag);
            if (handlerThread == null) {
                // A null tag and an empty tag are both named HT-Default but stored under different
                // keys, so they get separate threads.
                handlerThread = new HandlerThread("HT-" + (TextUtils.isEmpty(tag) ? "Default" : tag));
                handlerThread.start();
                threads.put(tag, handlerThread);
            }
        }
        return handlerThread;
    }

    public final Handler getHandler(String tag) {
        // getLooper waits until the started thread has a looper; repeated calls give distinct
        // Handlers on the same thread.
        return new Handler(obtainThread(tag).getLooper());
    }

}
