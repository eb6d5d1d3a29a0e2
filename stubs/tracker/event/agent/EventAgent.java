/*
 * Stand-in for the analytics SDK's EventAgent (tracker.event.agent): lets the app's code run;
 * no analytics service, events are not recorded or sent.
 */
package tracker.event.agent;

import tracker.event.agent.model.EventType;
import tracker.event.agent.model.PageEvent;

public class EventAgent {

    /** Reports one event: sends nothing. */
    public static void onEvent(EventType type, PageEvent event) {
    }
}
