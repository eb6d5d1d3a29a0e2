/*
 * Contract for a messaging session: login and logout, joining a room, login checks, and the
 * message-center unread count fetched from the server through a listener or read from cache.
 */
package com.dallazo.messagecenter;

import com.dallazo.messagecenter.bean.UnReadMsgNumBean;
import com.dallazo.messagecenter.msgreceive.interfaces.OnGetMsgCenterNoReadNumFromServiceListener;

public interface IIMMessageManager {

    boolean login();

    void loginRoom(String roomId);

    void logOut();

    void checkLogin();

    void getMsgCenterNoReadNumFromServer(OnGetMsgCenterNoReadNumFromServiceListener listener);

    UnReadMsgNumBean getMsgCenterNoReadNumFromCache();

    boolean getShouldLoginStatus();
}
