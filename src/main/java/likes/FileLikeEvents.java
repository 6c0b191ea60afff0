/*
 * Gives every caller of getInstance one shared subject, created on the first call; events reach
 * only the observers subscribed when they are emitted.
 */
package likes;

import io.reactivex.subjects.PublishSubject;

/** Carries file likes changes (likes) to the screens showing that content. */
public final class FileLikeEvents {
    public static FileLikeEvents instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public FileLikeEvents() {
    }

    public static FileLikeEvents getInstance() {
        if (instance == null) {
            synchronized (FileLikeEvents.class) {
                // The unlocked check skips the lock once the holder exists, and this locked check
                // decides whether to create it.
                if (instance == null) {
                    instance = new FileLikeEvents();
                }
            }
        }
        return instance;
    }
}
