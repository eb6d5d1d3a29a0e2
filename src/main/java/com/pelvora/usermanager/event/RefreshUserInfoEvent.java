/*
 * Carries no payload, so every instance is interchangeable with any other.
 */
package com.pelvora.usermanager.event;

/**
 * 刷新用户信息
 */
public class RefreshUserInfoEvent {
    public RefreshUserInfoEvent() {
    }
}
