// Stand-in for the Pendo SDK's (shaded RxBinding) main-thread check.
package sdk.pendo.io.p6;

import android.os.Looper;

import io.reactivex.disposables.Disposables;
import sdk.pendo.io.l5.q_2;

public final class a_2 {

    private a_2() {
    }

    /** True on the main thread; otherwise the observer gets an error and false is returned. */
    public static boolean a(q_2<?> observer) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.a(Disposables.empty());
            observer.b(new IllegalStateException("Expected to be called on the main thread but was "
                    + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }
}
