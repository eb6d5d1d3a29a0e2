/*
 * Single-method check that decides from a string map whether a video chat call is allowed.
 */
package com.mivatia.base.interfaces;

import com.pelvirix.StringHelper;

import java.util.HashMap;

public interface IAllowCallVideoChat {

    public static String IM_SessionId = StringHelper.decode("");

    public boolean isAllowCallVideoChat(HashMap<String, String> data);
}
