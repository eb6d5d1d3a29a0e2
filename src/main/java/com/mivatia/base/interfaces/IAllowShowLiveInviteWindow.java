/*
 * Single-method check that decides from a string map whether a live invite may show.
 */
package com.mivatia.base.interfaces;

import com.pelvirix.StringHelper;

import java.util.HashMap;

public interface IAllowShowLiveInviteWindow {

    public static String IM_SessionId = StringHelper.decode("");

    boolean isAllowShowLiveInvite(HashMap<String, String> data);
}
