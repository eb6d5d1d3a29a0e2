/*
 * Stand-in for the analytics SDK's PageEvent (tracker.event.agent): the events its callers report
 * (the heart-select page and its video-call tap). getPageId gives the event's own name as its id.
 */
package tracker.event.agent.model;

public enum PageEvent {
    xy_ym,
    xy_ymspclick;

    public String getPageId() {
        return name();
    }
}
