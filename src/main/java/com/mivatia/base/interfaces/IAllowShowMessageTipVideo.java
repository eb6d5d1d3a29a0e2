/*
 * Single-method check that decides from a string map whether a video message tip may show.
 */
package com.mivatia.base.interfaces;

import com.pelvirix.StringHelper;

import java.util.HashMap;

public interface IAllowShowMessageTipVideo {

    public static String IM_SessionId = StringHelper.decode("");

    boolean IAllowShowMessageTipVideo(HashMap<String, String> data);
}
