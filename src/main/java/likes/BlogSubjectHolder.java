package likes;

import io.reactivex.subjects.PublishSubject;

/** Carries blog post bookmarks changes (bookmark syncs) to the screens showing that content. */
public final class BlogSubjectHolder {
    public static BlogSubjectHolder instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public BlogSubjectHolder() {
    }

    public static BlogSubjectHolder getInstance() {
        if (instance == null) {
            synchronized (BlogSubjectHolder.class) {
                if (instance == null) {
                    instance = new BlogSubjectHolder();
                }
            }
        }
        return instance;
    }
}
