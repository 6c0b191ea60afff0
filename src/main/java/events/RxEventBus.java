package events;

import io.reactivex.subjects.PublishSubject;

/**
 * Process-wide bus of view state changes (e.g. an expanded text), created on first use by its callers. Kind 0 is the only kind: a PublishSubject
 * that hands each item to the current subscribers.
 */
public final class RxEventBus {
    public static volatile RxEventBus instance;

    public final int kind;
    public final Object subject;

    public RxEventBus(int kind) {
        this.kind = kind;
        this.subject = PublishSubject.create();
    }
}
