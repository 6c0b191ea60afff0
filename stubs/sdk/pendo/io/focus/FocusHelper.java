// Stand-in for the Pendo SDK's focus helpers around the back-key catcher.
package sdk.pendo.io.focus;

import android.view.View;

import java.lang.ref.WeakReference;

import sdk.pendo.io.views.custom.PendoBackCapture;

public final class FocusHelper {

    private static WeakReference<View> lastFocused = new WeakReference<>(null);

    private FocusHelper() {
    }

    public static void onFocusLost(View view) {
        if (!(view instanceof PendoBackCapture)) {
            lastFocused = new WeakReference<>(view);
        }
    }

    public static View getLastFocused() {
        return lastFocused.get();
    }

    /** True when focus is on the catcher itself or on a view that takes input. */
    public static boolean isFocusOnCapture(View focused, PendoBackCapture capture) {
        return focused != null && (focused == capture || focused.onCheckIsTextEditor());
    }

    /** Keeps focus where it is when that view takes input, else moves it to the catcher. */
    public static void retainFocus(View focused, PendoBackCapture capture) {
        if (!isFocusOnCapture(focused, capture) && capture != null) {
            capture.requestFocus();
        }
    }
}
