/*
 * Stand-in for the app's analytics tracker (stats.event.report): lets the callers run; reports nothing.
 */
package stats.event.report;

import stats.event.report.constant.Category;
import stats.event.report.constant.EventName;
import stats.event.report.constant.Module;

public final class EventTracker {

    private EventTracker() {
    }

    public static void track(Category category, EventName name) {
    }

    public static void track(Category category, EventName name, Module module, String targetId) {
    }

    public static void track(Category category, String label, EventName name, Module module, String targetId) {
    }
}
