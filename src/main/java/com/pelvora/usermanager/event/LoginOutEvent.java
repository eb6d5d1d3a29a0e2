/*
 * Holds no data, so only the type of the object carries meaning.
 */
package com.pelvora.usermanager.event;

/**
 * 退出登录事件
 */
public class LoginOutEvent {
    public LoginOutEvent() {
    }
}
