package androidx.core.content;

import android.content.Context;

/** Colour lookup of the compat context helpers. */
public final class d_2 {
    private d_2() {
    }

    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
