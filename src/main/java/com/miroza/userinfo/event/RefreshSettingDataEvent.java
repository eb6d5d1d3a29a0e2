/*
 * Empty marker class with no fields; only its type carries meaning.
 */
package com.miroza.userinfo.event;

public class RefreshSettingDataEvent {
}
