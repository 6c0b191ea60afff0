// Stand-in for the Pendo SDK's behaviour subject: keeps the latest value and replays it to new subscribers.
package sdk.pendo.io.subjects;

import sdk.pendo.io.reactive.Observable2;

public final class BehaviorSubject<T> extends Observable2<T> {

    private final io.reactivex.subjects.BehaviorSubject<T> subject;

    private BehaviorSubject(io.reactivex.subjects.BehaviorSubject<T> subject) {
        super(subject);
        this.subject = subject;
    }

    public static <T> BehaviorSubject<T> create() {
        return new BehaviorSubject<>(io.reactivex.subjects.BehaviorSubject.<T>create());
    }

    public static <T> BehaviorSubject<T> createDefault(T value) {
        return new BehaviorSubject<>(io.reactivex.subjects.BehaviorSubject.createDefault(value));
    }

    public void onNext(T value) {
        subject.onNext(value);
    }

    public T getValue() {
        return subject.getValue();
    }
}
