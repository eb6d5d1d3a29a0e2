/*
 * Stand-in for the analytics SDK's EventName (analytics.tracker.core): the event names its
 * callers report (the user homepage's video-call and voice-call buttons). The SDK's page ids are
 * not known here: getPageId() answers 0.
 */
package analytics.tracker.core.constants;

public enum EventName {
    grzy_spbdclick,
    grzy_yybdclick;

    /** The page id the SDK gives this event: unknown here, 0. */
    public int getPageId() {
        return 0;
    }
}
