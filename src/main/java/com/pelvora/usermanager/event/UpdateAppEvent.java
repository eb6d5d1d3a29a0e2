/*
 * Has no fields, so each instance means only its class.
 */
package com.pelvora.usermanager.event;

/**
 * 升级
 */
public class UpdateAppEvent {
    public UpdateAppEvent() {
    }
}
