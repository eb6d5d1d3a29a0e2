package stats.event.report;

import stats.event.report.type.EventName;
import stats.event.report.type.EventType;
import stats.event.report.type.TargetType;

/**
 * Stand-in for the app's analytics reporter (stats.event.report): lets the callers run; reports nothing.
 */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(EventType type, EventName name) {
    }

    public static void reportWithTarget(EventType type, EventName name, TargetType targetType, String targetId) {
    }
}
