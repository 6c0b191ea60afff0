package events;

import io.reactivex.subjects.PublishSubject;

/**
 * Process-wide bus of updated feed posts, created on first use by its callers. Kind 0 is the only kind: a PublishSubject
 * that hands each item to the current subscribers.
 */
public final class PostUpdatedBus {
    public static volatile PostUpdatedBus instance;

    public final int kind;
    public final Object subject;

    public PostUpdatedBus(int kind) {
        this.kind = kind;
        this.subject = PublishSubject.create();
    }
}
