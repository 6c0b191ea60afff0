package androidx.core.app;

import android.content.Context;

/** Notification settings of the app as seen from {@code context}. */
public class b0_2 {
    private final NotificationManagerCompat manager;

    public b0_2(Context context) {
        manager = NotificationManagerCompat.from(context);
    }

    /** Whether the user lets the app post notifications. */
    public boolean a() {
        return manager.areNotificationsEnabled();
    }
}
