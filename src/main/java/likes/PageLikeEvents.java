/*
 * The first getInstance call creates and stores the holder, and later calls return it; each
 * emitted object goes to the observers subscribed at that time.
 */
package likes;

import io.reactivex.subjects.PublishSubject;

/** Carries page likes changes (likes) to the screens showing that content. */
public final class PageLikeEvents {
    public static PageLikeEvents instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public PageLikeEvents() {
    }

    public static PageLikeEvents getInstance() {
        if (instance == null) {
            synchronized (PageLikeEvents.class) {
                // Repeated inside the lock so that only the first thread to take the lock creates
                // the holder.
                if (instance == null) {
                    instance = new PageLikeEvents();
                }
            }
        }
        return instance;
    }
}
