/*
 * Stand-in for the analytics SDK's reporter (analytics.report.core): lets the callers run; reports nothing.
 */
package analytics.report.core;

import analytics.report.core.model.EventType;
import analytics.report.core.model.PageName;

public final class Statistics {

    private Statistics() {
    }

    public static void track(EventType type, PageName name) {
    }
}
