package androidx.core.os;

import android.content.Context;

/** Calls of API 24 and later about the device user. */
public final class n_2 {
    private n_2() {
    }

    /** Whether the user's credential-encrypted storage is unlocked. */
    public static boolean a(Context context) {
        return UserManagerCompat.isUserUnlocked(context);
    }
}
