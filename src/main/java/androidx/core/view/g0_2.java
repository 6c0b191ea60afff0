package androidx.core.view;

import android.view.View;

/** View compat helpers. */
public final class g0_2 {
    private g0_2() {
    }

    /** Whether {@code view} is attached to a window. */
    public static boolean b(View view) {
        return ViewCompat.isAttachedToWindow(view);
    }
}
