// Stand-in for the Pendo SDK's foreground gate: bound between a resume and the next pause once started.
package sdk.pendo.io.binder;

import io.reactivex.disposables.CompositeDisposable;
import sdk.pendo.io.reactive.Observable2;
import sdk.pendo.io.rxlifecycle.LifecycleEvent;

public final class LifecycleBinder {

    private final Observable2<LifecycleEvent> resumes;
    private final Observable2<LifecycleEvent> pauses;
    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private volatile boolean bound;
    private boolean started;

    public LifecycleBinder(Observable2<LifecycleEvent> resumes, Observable2<LifecycleEvent> pauses) {
        this.resumes = resumes;
        this.pauses = pauses;
    }

    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        subscriptions.add(resumes.subscribe(e -> bound = true, e -> bound = false));
        subscriptions.add(pauses.subscribe(e -> bound = false, e -> bound = false));
    }

    public boolean isBound() {
        return bound;
    }

    /** True for a bound binder, or for a RESUME event. */
    public static boolean isBound(Object value) {
        if (value instanceof LifecycleBinder) {
            return ((LifecycleBinder) value).isBound();
        }
        return value == LifecycleEvent.RESUME;
    }
}
