package app.tasks;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

/**
 * Delivers a failed font request to its callback on the handler it was posted to; the owner is the
 * dispatcher that posted it and kind its role number there.
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final FontRequestCallback callback;
    public final int reason;
    public final int kind;

    public TaskRunnable(Object owner, FontRequestCallback callback, int reason, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(reason);
    }
}
