/*
 * Lazily creates one shared holder, whose subject hands each emitted object only to the observers
 * already subscribed.
 */
package likes;

import io.reactivex.subjects.PublishSubject;

/** Carries album likes changes (likes) to the screens showing that content. */
public final class AlbumLikeEvents {
    public static AlbumLikeEvents instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public AlbumLikeEvents() {
    }

    public static AlbumLikeEvents getInstance() {
        if (instance == null) {
            synchronized (AlbumLikeEvents.class) {
                // Checked again under the class lock, so a thread that waited here reuses the
                // holder another thread just created.
                if (instance == null) {
                    instance = new AlbumLikeEvents();
                }
            }
        }
        return instance;
    }
}
