package likes;

import io.reactivex.subjects.PublishSubject;

/** Carries file bookmarks changes (bookmark syncs) to the screens showing that content. */
public final class FileSubjectHolder {
    public static FileSubjectHolder instance;

    public final PublishSubject<Object> subject = PublishSubject.create();

    public FileSubjectHolder() {
    }

    public static FileSubjectHolder getInstance() {
        if (instance == null) {
            synchronized (FileSubjectHolder.class) {
                if (instance == null) {
                    instance = new FileSubjectHolder();
                }
            }
        }
        return instance;
    }
}
