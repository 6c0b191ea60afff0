package balloon;

import android.os.Handler;
import android.os.Looper;

/**
 * The source a sign-out notifier is built from: it holds the menu's manager, whose handler runs the
 * follow-up work of a completed sign-out on the manager's looper.
 */
public final class BalloonMenuClickListener {
    public final Manager manager;

    public BalloonMenuClickListener(Manager manager) {
        this.manager = manager;
    }

    /** Owns the handler that the menu's callbacks post their work to. */
    public static final class Manager {
        public final Handler handler;

        public Manager(Looper looper) {
            this.handler = new Handler(looper);
        }
    }
}
