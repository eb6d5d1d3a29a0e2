/*
 * Stand-in for the analytics SDK's EventTracker (analytics.tracker.core): lets the app's code
 * run; no analytics service, events are not recorded or sent.
 */
package analytics.tracker.core;

import analytics.tracker.core.constants.EventName;
import analytics.tracker.core.type.EventType;
import analytics.tracker.core.type.PageName;

public class EventTracker {

    /** Reports one event: sends nothing. */
    public static void track(EventType type, EventName name) {
    }

    /** Reports one page view: sends nothing. */
    public static void track(EventType type, PageName name) {
    }
}
