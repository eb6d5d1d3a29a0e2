/*
 * Posts a new RefreshSettingDataEvent on the default EventBus for any subscribers registered for
 * that event type.
 */
package com.miroza.userinfo;

import com.miroza.userinfo.event.RefreshSettingDataEvent;

import org.greenrobot.eventbus.EventBus;

public class SettingRefreshPoster {
    public static void postRefreshSettingEvent() {
        EventBus.getDefault().post(new RefreshSettingDataEvent());
    }
}
