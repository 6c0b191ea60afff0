package androidx.core.view;

import android.view.View;

import java.util.WeakHashMap;

/** The animators of views, kept weakly by view. */
public final class v0_2 {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = new WeakHashMap<>();

    private v0_2() {
    }
}
