/*
 * Forwards debug and verbose messages to Logger only while DebugSwitch reports enabled; verbose
 * goes out at info priority.
 */
package com.netease.neliveplayer.util.log;

import com.netease.neliveplayer.util.sys.DebugSwitch;

public final class GatedLogger {
    public static final void debug(String tag, String msg) {
        if (DebugSwitch.isEnabled()) {
            Logger.debug(tag, msg);
        }
    }

    public static final void verbose(String tag, String msg) {
        if (DebugSwitch.isEnabled()) {
            Logger.info(tag, msg);
        }
    }
}
