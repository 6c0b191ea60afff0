// Stand-in for the Pendo SDK's view event tracking: keeps the latest view events locally (no upload).
package sdk.pendo.io.screen;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class ViewListeners {

    private static final int MAX_EVENTS = 100;
    private static final LinkedList<Object> events = new LinkedList<>();

    private ViewListeners() {
    }

    public static boolean isValid(Object value) {
        return value != null;
    }

    public static boolean shouldHandle(Object value) {
        return value instanceof View && ((View) value).isAttachedToWindow();
    }

    public static boolean isRelevant(Object value) {
        return value instanceof View && ((View) value).isShown();
    }

    public static void onResult(Object value) {
        record(value);
    }

    public static void onViewEvent(Object value) {
        record(value);
    }

    public static void onEvent(Object value) {
        record(value);
    }

    /** Starts a new capture: the events kept so far are dropped. */
    public static synchronized void beginCapture() {
        events.clear();
    }

    public static synchronized List<Object> getEvents() {
        return new ArrayList<>(events);
    }

    private static synchronized void record(Object value) {
        if (value == null) {
            return;
        }
        events.add(value);
        if (events.size() > MAX_EVENTS) {
            events.removeFirst();
        }
    }
}
