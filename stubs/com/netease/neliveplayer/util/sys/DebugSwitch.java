package com.netease.neliveplayer.util.sys;

/**
 * Stand-in for the NetEase live-player SDK's DebugSwitch: the SDK's debug mode, off in this build
 * (nothing turns it on), so GatedLogger stays quiet.
 */
public final class DebugSwitch {

    private DebugSwitch() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
