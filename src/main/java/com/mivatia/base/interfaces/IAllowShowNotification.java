/*
 * Single-method check that decides from a string map whether a message notification may show.
 */
package com.mivatia.base.interfaces;

import com.pelvirix.StringHelper;

import java.util.HashMap;

public interface IAllowShowNotification {
    public static String IM_SessionId = StringHelper.decode("");

    boolean isAllowShowMsgNotification(HashMap<String, String> data);
}
