package androidx.core.view;

import android.view.View;

/** View compat helpers for layout direction and relative padding. */
public final class e0_2 {
    private e0_2() {
    }

    /** The resolved layout direction of {@code view}; 1 is right-to-left. */
    public static int d(View view) {
        return ViewCompat.getLayoutDirection(view);
    }

    public static void k(View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
