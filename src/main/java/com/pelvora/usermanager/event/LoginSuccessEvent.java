/*
 * Has no fields, so an instance carries nothing beyond its type.
 */
package com.pelvora.usermanager.event;

public class LoginSuccessEvent {
    public LoginSuccessEvent() {
    }
}
