package com.google.android.gms.measurement.internal;

import android.content.Context;

/**
 * The measurement component: holds the application context and the component's logger {@link #i}.
 */
public final class e4_2 {

    public final Context context;

    /** The component's logger. */
    public final i3_2 i;

    public e4_2(Context context, i3_2 logger) {
        this.context = context;
        this.i = logger;
    }

    /** Checks that a part of the component (e.g. its logger) was set up before it is used. */
    public static void f(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
