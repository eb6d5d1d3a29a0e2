/*
 * Single-method check that decides from a string map whether the bay window may show.
 */
package com.mivatia.base.interfaces;

import com.pelvirix.StringHelper;

import java.util.HashMap;

public interface IAllowShowBayWindow {

    public static String IM_SessionId = StringHelper.decode("");

    boolean isAllowShowBayWindow(HashMap<String, String> data);
}
