/*
 * Callback contract for live session state, text, errors and start.
 */
package com.dranonor.agora.business.live.liveroom;

public interface LiveCallback {

    void onStateChanged(int state);

    void onTextReceived(String message);

    void onError(String message);

    void onStart();
}
