/*
 * Stand-in for the analytics SDK's EventTracker (analytics.event.tracker): lets the app's code
 * run; no analytics service, events are not recorded or sent.
 */
package analytics.event.tracker;

import analytics.event.tracker.model.EventId;
import analytics.event.tracker.model.EventType;

public class EventTracker {

    /** Reports one event: sends nothing. */
    public static void track(EventType type, EventId id) {
    }
}
