// Stand-in for the Pendo SDK's floating guide manager: the floating guide views on screen.
package sdk.pendo.io.actions;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView;

public class PendoFloatingVisualGuideManager {

    private final List<PendoFloatingVisualGuideView> shown = new ArrayList<>();

    public synchronized void add(PendoFloatingVisualGuideView view) {
        shown.add(view);
    }

    public synchronized List<PendoFloatingVisualGuideView> getShown() {
        return new ArrayList<>(shown);
    }

    /** A view that failed to show is forgotten and taken off screen. */
    public static void a(PendoFloatingVisualGuideManager manager, PendoFloatingVisualGuideView view) {
        if (manager != null) {
            synchronized (manager) {
                manager.shown.remove(view);
            }
        }
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
