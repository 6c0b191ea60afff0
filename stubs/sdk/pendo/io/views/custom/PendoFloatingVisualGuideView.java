// Stand-in for the Pendo SDK's floating guide view: a frame that closes with a fade.
package sdk.pendo.io.views.custom;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import sdk.pendo.io.actions.PendoCommand;

public class PendoFloatingVisualGuideView extends FrameLayout {

    /** Told when a floating guide could not be shown. */
    public interface OnFloatingGuideListener {
        void onShowFailed(PendoFloatingVisualGuideView view);
    }

    public PendoFloatingVisualGuideView(Context context) {
        super(context);
    }

    /** A "dismiss" command closes the view. */
    public static void c(PendoFloatingVisualGuideView view, PendoCommand command) {
        if (view != null && command != null && "dismiss".equalsIgnoreCase(command.action)) {
            dismissTextViewWithAnimationTask(view);
        }
    }

    /** Fades the view out and takes it off its parent. */
    public static void dismissTextViewWithAnimationTask(PendoFloatingVisualGuideView view) {
        view.animate().alpha(0f).setDuration(200L).withEndAction(() -> {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }).start();
    }
}
