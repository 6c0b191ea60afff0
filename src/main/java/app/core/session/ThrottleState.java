/*
 * Shared flags and a Handler that ThrottledExecutor reads and toggles as its queue fills and
 * drains.
 */
package app.core.session;

import android.os.Handler;

public final class ThrottleState {

    public float zoom = 100.0f;
    public final Handler handler = new Handler();
    public final androidx.activity.c_2 hideAction = new androidx.activity.c_2(this, 16);
    public boolean throttled = false;
}
