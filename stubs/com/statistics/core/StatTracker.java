/*
 * Stand-in for the statistics SDK's StatTracker facade (com.statistics.core): lets the app's code
 * run; no statistics service, events are not recorded or sent.
 */
package com.statistics.core;

import com.statistics.core.constant.StatEvent;
import com.statistics.core.constant.StatPage;

public class StatTracker {

    /** Reports one event: sends nothing. */
    public static void track(StatPage page, StatEvent event) {
    }
}
