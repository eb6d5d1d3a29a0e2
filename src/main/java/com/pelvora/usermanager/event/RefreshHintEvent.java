/*
 * Empty marker type with no fields, only a public no-argument constructor.
 */
package com.pelvora.usermanager.event;

/**
 * 刷新提示
 */
public class RefreshHintEvent {
    public RefreshHintEvent() {
    }
}
