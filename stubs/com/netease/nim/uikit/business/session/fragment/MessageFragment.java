package com.netease.nim.uikit.business.session.fragment;

import androidx.fragment.app.Fragment;

import java.util.Map;

/**
 * Stand-in for the app's fork of NIM UIKit's MessageFragment (the chat screen): lets the app's
 * code run; no chat screen, the fragment shows nothing. The fork's static extMap (extension of the
 * last refused send) and sessionId (the open chat's account) stay as the app sets them.
 */
public class MessageFragment extends Fragment {

    public static Map<String, Object> extMap;

    public static String sessionId;
}
