/*
 * Keeps one lazily made holder in a static field; its PublishSubject does not replay, so only
 * current subscribers receive an emitted event.
 */
package likes;

import io.reactivex.subjects.PublishSubject;

/** Carries event likes changes (likes) to the screens showing that content. */
public final class EventLikeEvents {
    public static EventLikeEvents instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public EventLikeEvents() {
    }

    public static EventLikeEvents getInstance() {
        if (instance == null) {
            synchronized (EventLikeEvents.class) {
                // Re-read under the lock, since another thread may have created the holder while
                // this one waited.
                if (instance == null) {
                    instance = new EventLikeEvents();
                }
            }
        }
        return instance;
    }
}
