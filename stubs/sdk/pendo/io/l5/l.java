// Stand-in for the Pendo SDK's (shaded RxJava) observable, over RxJava 2: a filter, take-first, subscribe and on-complete.
package sdk.pendo.io.l5;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import sdk.pendo.io.r5.e_2;
import sdk.pendo.io.r5.j_2;

public class l<T> {

    protected final Observable<T> source;

    public l(Observable<T> source) {
        this.source = source;
    }

    /** Only the values the predicate passes. */
    public l<T> a(j_2<? super T> predicate) {
        return new l<>(source.filter(predicate::test));
    }

    /** Only the first value. */
    public l<T> g() {
        return new l<>(source.take(1));
    }

    public Disposable a(e_2<? super T> onNext) {
        return source.subscribe(onNext::accept, error -> { });
    }

    /** Runs the action when the stream completes. */
    public Disposable a(Runnable onComplete) {
        return source.subscribe(value -> { }, error -> { }, onComplete::run);
    }
}
