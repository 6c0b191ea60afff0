// Stand-in for the Pendo SDK's guide animation tracker: which animators run, and the guide events seen at their ends.
package sdk.pendo.io.actions;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sdk.pendo.io.api.ApiResponseHandler;

public class VisualAnimationManager {

    private final Set<Animator> running = new HashSet<>();
    private final List<ApiResponseHandler> finishedEvents = new ArrayList<>();

    public synchronized boolean isAnimating() {
        return !running.isEmpty();
    }

    public synchronized List<ApiResponseHandler> getFinishedEvents() {
        return new ArrayList<>(finishedEvents);
    }

    public static void handleAnimationStart(VisualAnimationManager manager, ApiResponseHandler event, Animator animation) {
        synchronized (manager) {
            manager.running.add(animation);
        }
    }

    public static void handleAnimationEnd(VisualAnimationManager manager, ApiResponseHandler event, Animator animation) {
        synchronized (manager) {
            manager.running.remove(animation);
            if (event != null) {
                manager.finishedEvents.add(event);
            }
        }
    }

    /** An animation that ended without a guide event. */
    public static void f(VisualAnimationManager manager, Animator animation) {
        if (manager != null) {
            synchronized (manager) {
                manager.running.remove(animation);
            }
        }
    }
}
