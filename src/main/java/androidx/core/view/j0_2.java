package androidx.core.view;

import android.content.res.ColorStateList;
import android.view.View;

/** View compat helper for background tints. */
public final class j0_2 {
    private j0_2() {
    }

    public static void q(View view, ColorStateList tint) {
        ViewCompat.setBackgroundTintList(view, tint);
    }
}
