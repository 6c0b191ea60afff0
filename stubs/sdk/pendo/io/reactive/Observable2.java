// Stand-in for the Pendo SDK's observable stream: a thin layer over RxJava 2.
package sdk.pendo.io.reactive;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import sdk.pendo.io.functions.Mapper;
import sdk.pendo.io.functions.Predicate;
import sdk.pendo.io.rxlifecycle.LifecycleTransformer;

public class Observable2<T> {

    protected final Observable<T> source;

    public Observable2(Observable<T> source) {
        this.source = source;
    }

    public Observable<T> toObservable() {
        return source;
    }

    public Observable2<T> filter(Predicate<? super T> predicate) {
        return new Observable2<>(source.filter(predicate::test));
    }

    public <R> Observable2<R> map(Mapper<? super T, ? extends R> mapper) {
        return new Observable2<R>(source.map(mapper::apply));
    }

    public Observable2<T> compose(LifecycleTransformer<T> transformer) {
        return transformer.apply(this);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return source.subscribe(onNext, onError);
    }
}
