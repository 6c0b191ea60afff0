/*
 * getInstance builds the shared holder on first use and returns the stored one afterwards; late
 * subscribers miss events emitted before they subscribed.
 */
package likes;

import io.reactivex.subjects.PublishSubject;

/** Carries album bookmarks changes (bookmark syncs) to the screens showing that content. */
public final class AlbumSubjectHolder {
    public static AlbumSubjectHolder instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public AlbumSubjectHolder() {
    }

    public static AlbumSubjectHolder getInstance() {
        if (instance == null) {
            synchronized (AlbumSubjectHolder.class) {
                // This second check inside the lock stops two racing first calls from each storing
                // a new holder.
                if (instance == null) {
                    instance = new AlbumSubjectHolder();
                }
            }
        }
        return instance;
    }
}
