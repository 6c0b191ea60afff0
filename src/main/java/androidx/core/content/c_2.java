package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable lookup of the compat context helpers. */
public final class c_2 {
    private c_2() {
    }

    public static Drawable b(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
