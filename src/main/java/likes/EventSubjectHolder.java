package likes;

import io.reactivex.subjects.PublishSubject;

/** Carries event bookmarks changes (bookmark syncs) to the screens showing that content. */
public final class EventSubjectHolder {
    public static EventSubjectHolder instance;

    /** Which holder this is, as its creator numbered it. */
    public final int kind;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public EventSubjectHolder(int kind) {
        this.kind = kind;
    }

    public static EventSubjectHolder getInstance() {
        if (instance == null) {
            synchronized (EventSubjectHolder.class) {
                if (instance == null) {
                    instance = new EventSubjectHolder(0);
                }
            }
        }
        return instance;
    }
}
