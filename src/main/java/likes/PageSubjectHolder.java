package likes;

import io.reactivex.subjects.PublishSubject;

/** Carries page bookmarks changes (bookmark syncs) to the screens showing that content. */
public final class PageSubjectHolder {
    public static PageSubjectHolder instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public PageSubjectHolder() {
    }

    public static PageSubjectHolder getInstance() {
        if (instance == null) {
            synchronized (PageSubjectHolder.class) {
                if (instance == null) {
                    instance = new PageSubjectHolder();
                }
            }
        }
        return instance;
    }
}
