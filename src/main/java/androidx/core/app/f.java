package androidx.core.app;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Context helpers: the shared lock of the compat context helpers and the permission check. */
public final class f {
    /** Lock the compat helpers take around their shared state. */
    public static final Object a = new Object();

    private f() {
    }

    /** {@link android.content.pm.PackageManager#PERMISSION_GRANTED} when {@code permission} is held. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
