/*
 * Runs an action just before the view tree's next draw. On the first pre-draw callback, it
 * unregisters itself from the root view's observer and then runs the action. Mode 0 and every
 * other mode follow identical steps and return true.
 */
package app.ui;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {

    public final ViewGroup root;
    public final int mode;
    public final Runnable action;

    /**
     * Removing the listener before running the action stops later frames from firing it again.
     * Returning true lets the pending frame draw instead of cancelling it.
     */
    @Override
    public final boolean onPreDraw() {
        int i = mode;
        Runnable runnable = action;
        android.view.View view = root;
        switch (i) {
            case 0:
            {
                // If root is null, nothing is unregistered, but the action still runs.
                if (view != null) {
                    ViewTreeObserver viewtreeobserver = view.getViewTreeObserver();
                    if (viewtreeobserver != null)
                        viewtreeobserver.removeOnPreDrawListener(this);
                }
                runnable.run();
                return true;
            }
            case 1:
            default:
            {
                if (view != null) {
                    ViewTreeObserver viewtreeobserver = view.getViewTreeObserver();
                    if (viewtreeobserver != null)
                        viewtreeobserver.removeOnPreDrawListener(this);
                }
                runnable.run();
                break;
            }
        }
        return true;
    }

    /**
     * The LinearLayout and DeferredActionRunnable are stored only as ViewGroup and Runnable. Any
     * int is accepted for mode.
     */
    public PreDrawRunner(LinearLayout viewGroup, DeferredActionRunnable deferredActionRunnable, int i) {
        mode = i;
        root = viewGroup;
        action = deferredActionRunnable;
    }

}
