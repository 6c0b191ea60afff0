package app.events2;

import io.reactivex.subjects.PublishSubject;

/**
 * Holds a lazily created, process-wide instance whose subject is a PublishSubject.
 */
public final class SubjectHolder {
    public static SubjectHolder instance;
    public Object subject;
    /** The bus when this is the shared instance (its subject is then this subject), else null. */
    public PublishSubject<Object> searchSubject;

    // Kind 1 leaves the subject unset.
    public SubjectHolder(int kind) {
        if (kind != 1) {
            subject = PublishSubject.create();
            this.searchSubject = (PublishSubject<Object>) this.subject;
            return;
        }
    }

    public static SubjectHolder getInstance() {
        // Double-checked locking. The field is not volatile, so the synchronized block is what
        // serializes creation.
        if (instance == null) {
            synchronized (SubjectHolder.class) {
                if (instance == null) {
                    // Kind 0 ensures the shared instance always has a subject.
                    instance = new SubjectHolder(0);
                }
            }
        }
        return instance;
    }
}
