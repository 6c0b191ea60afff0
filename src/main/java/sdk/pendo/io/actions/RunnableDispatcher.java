/*
 * Wraps one target object and a kind so that a deferred task on that target can be posted as a
 * Runnable. run() casts target to the type the chosen static task expects. Kinds other than 0 to 3
 * close a progress dialog, so a mismatched kind shows up as a ClassCastException only at run time.
 */
package sdk.pendo.io.actions;

import android.view.ViewGroup;

import sdk.pendo.io.capture2.CaptureDialogs;
import sdk.pendo.io.dialog.ProgressDialogFragment;
import sdk.pendo.io.views.custom.PendoFloatingVisualGuideView;
import sdk.pendo.io.views.listener.FloatingListenerButton;

public final class RunnableDispatcher implements Runnable {
    public final Object target;
    // Selects which call run() forwards the target to.
    public final int kind;

    /**
     * The arguments come in the order (target, kind), the reverse of DeferredActionRunnable's
     * (kind, target, argument), so keep that in mind when building either one.
     */
    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default:
                CaptureDialogs.closeProgressDialog((ProgressDialogFragment) target);
                break;
            case 3:
                FloatingListenerButton.handleFloatingVisualGuideTask((FloatingListenerButton) target);
                break;
            case 2:
                PendoFloatingVisualGuideView.dismissTextViewWithAnimationTask((PendoFloatingVisualGuideView) target);
                break;
            case 1:
                ToolTipVisualGuide.dismissTask((ToolTipVisualGuide) target);
                break;
            case 0:
                // Case 0 passes the raw ViewGroup itself rather than a guide or view wrapper.
                GuideTapOnManager.setForegroundAlphaTask((ViewGroup) target);
                break;
        }
    }
}
