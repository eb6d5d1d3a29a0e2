/*
 * Carries one public int position, set at construction and reassignable afterwards.
 */
package com.pelvora.usermanager.event;

public class VideoBuyEvent {

    public int position;

    public VideoBuyEvent(int position) {
        this.position = position;
    }
}
