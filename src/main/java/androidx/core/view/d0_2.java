package androidx.core.view;

import android.view.View;

/** View compat helpers. */
public final class d0_2 {
    private d0_2() {
    }

    /** Whether {@code view} fits system windows. */
    public static boolean b(View view) {
        return ViewCompat.getFitsSystemWindows(view);
    }
}
