// Stand-in for the Pendo SDK's (shaded RxBinding) view observable that starts with the view's current value.
package sdk.pendo.io.o6;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import sdk.pendo.io.l5.q_2;

public abstract class a_2<T> extends Observable<T> {

    /** The current value. */
    protected abstract T n();

    /** Starts delivering changes to the observer. */
    protected abstract void d(q_2<? super T> observer);

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        d(new q_2<T>() {
            @Override
            public void a(Disposable subscription) {
                observer.onSubscribe(subscription);
            }

            @Override
            public void a(T value) {
                observer.onNext(value);
            }

            @Override
            public void b(Throwable error) {
                observer.onError(error);
            }
        });
        observer.onNext(n());
    }
}
