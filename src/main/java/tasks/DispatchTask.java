package tasks;

import com.google.firebase.database.core.SyncTree$CompletionListener;
import com.google.firebase.database.core.view.QuerySpec;

/**
 * A task queued on the database run loop, chosen by {@code kind}: 24 completes a listen started
 * through a ListenerBridge. The repo keeps its data locally, so a listen has nothing to wait for and
 * is reported as succeeded (null status) to its completion listener.
 */
public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final QuerySpec query;
    public final SyncTree$CompletionListener onComplete;

    public DispatchTask(int kind, Object owner, QuerySpec query, SyncTree$CompletionListener onComplete) {
        this.kind = kind;
        this.owner = owner;
        this.query = query;
        this.onComplete = onComplete;
    }

    @Override
    public void run() {
        if (kind != 24) {
            throw new IllegalArgumentException("No dispatch task of kind " + kind);
        }
        if (onComplete != null) {
            onComplete.onListenComplete(null);
        }
    }
}
