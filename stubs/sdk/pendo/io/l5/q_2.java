// Stand-in for the Pendo SDK's (shaded RxJava) observer: subscription, values and errors.
package sdk.pendo.io.l5;

import io.reactivex.disposables.Disposable;

public interface q_2<T> {

    void a(Disposable subscription);

    void a(T value);

    void b(Throwable error);
}
