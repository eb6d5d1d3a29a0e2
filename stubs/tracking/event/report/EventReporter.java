/*
 * Stand-in for the app's analytics reporter (tracking.event.report): lets the callers run; reports nothing.
 */
package tracking.event.report;

import tracking.event.report.type.ContentType;
import tracking.event.report.type.EventCategory;
import tracking.event.report.type.EventName;

public final class EventReporter {

    private EventReporter() {
    }

    public static void report(EventCategory category, EventName name) {
    }

    public static void reportWithContent(EventCategory category, EventName name, ContentType contentType, String contentId) {
    }
}
